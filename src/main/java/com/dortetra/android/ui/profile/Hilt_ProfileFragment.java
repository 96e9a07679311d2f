/*
 * injectMembers sets ProfileFragment's preferences and loading fields from the singleton and
 * activity components.
 */
package com.dortetra.android.ui.profile;

import app.core.InjectedFragment;
import app.di.DeviceCareComponent;

/**
 * ProfileFragment's injecting base (the class Hilt's processor would generate): its preferences and the activity's
 * loading dialog.
 */
public abstract class Hilt_ProfileFragment extends InjectedFragment {
    @Override
    protected void injectMembers(DeviceCareComponent component) {
        // The cast holds only when this object is a ProfileFragment.
        ProfileFragment fragment = (ProfileFragment) this;
        fragment.preferences = component.singletonComponent.getAppPreferences();
        fragment.loading = component.activityComponent.createActivityHelper();
    }
}
