package app.profile.actions;

import com.dortetra.android.ui.profile.ProfileFragment;

/**
 * The fragment component as ProfileFragment's injector (what Hilt generates as
 * ProfileFragment_GeneratedInjector).
 */
public interface ProfileEntryPoint {
    void injectProfileFragment(ProfileFragment fragment);
}
