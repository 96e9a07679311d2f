package app.profile.actions;

import com.dortetra.android.ui.profile.EditProfileFragment;

/**
 * The fragment component as EditProfileFragment's injector (what Hilt generates as
 * EditProfileFragment_GeneratedInjector).
 */
public interface ProfileActionsEntryPoint {
    void injectEditProfileFragment(EditProfileFragment fragment);
}
