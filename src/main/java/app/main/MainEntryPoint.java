/*
 * Declares the single call that fills the given MainActivity's injected fields.
 */
package app.main;

import com.dortetra.android.main.MainActivity;

/**
 * Injects MainActivity's fields (Hilt's generated injector for an entry-point activity).
 */
public interface MainEntryPoint {
    void injectMainActivity(MainActivity activity);
}
