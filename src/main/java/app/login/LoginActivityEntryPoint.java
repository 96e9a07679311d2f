/*
 * Declares the single call that fills the given LoginActivity's injected fields.
 */
package app.login;

import com.dortetra.android.account.login.LoginActivity;

/**
 * Injects LoginActivity's fields (Hilt's generated injector for an entry-point activity).
 */
public interface LoginActivityEntryPoint {
    void injectLoginActivity(LoginActivity activity);
}
