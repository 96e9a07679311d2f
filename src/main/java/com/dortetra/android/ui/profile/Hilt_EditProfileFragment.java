/*
 * injectMembers copies the app preferences from the singleton component and a new activity helper
 * from the activity component into the fragment's fields.
 */
package com.dortetra.android.ui.profile;

import app.core.InjectedFragment;
import app.di.DeviceCareComponent;

/**
 * EditProfileFragment's injecting base (the class Hilt's processor would generate): its preferences and the activity's
 * loading dialog.
 */
public abstract class Hilt_EditProfileFragment extends InjectedFragment {
    @Override
    protected void injectMembers(DeviceCareComponent component) {
        // The cast holds only when this object is an EditProfileFragment.
        EditProfileFragment fragment = (EditProfileFragment) this;
        fragment.preference = component.singletonComponent.getAppPreferences();
        fragment.loading = component.activityComponent.createActivityHelper();
    }
}
