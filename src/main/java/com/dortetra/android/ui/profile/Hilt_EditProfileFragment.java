package com.dortetra.android.ui.profile;

import app.core.InjectedFragment;
import app.di.DeviceCareComponent;
import app.profile.actions.ProfileActionsEntryPoint;

/**
 * The injecting base of EditProfileFragment (what Hilt generates for an @AndroidEntryPoint
 * fragment): on the first attach the fragment component sets its preferences and loading dialog.
 */
public abstract class Hilt_EditProfileFragment extends InjectedFragment {
    @Override
    protected void injectMembers(DeviceCareComponent component) {
        // The component is the fragment's injector.
        ProfileActionsEntryPoint injector = component;
        EditProfileFragment fragment = (EditProfileFragment) this;
        fragment.preference = component.singletonComponent.getAppPreferences();
        fragment.loading = component.activityComponent.createActivityHelper();
    }
}
