package com.dortetra.android.ui.profile;

import app.core.InjectedFragment;
import app.di.DeviceCareComponent;
import app.profile.actions.ProfileEntryPoint;

/**
 * The injecting base of ProfileFragment (what Hilt generates for an @AndroidEntryPoint fragment):
 * on the first attach the fragment component sets its preferences and loading dialog.
 */
public abstract class Hilt_ProfileFragment extends InjectedFragment {
    @Override
    protected void injectMembers(DeviceCareComponent component) {
        // The component is the fragment's injector.
        ProfileEntryPoint injector = component;
        ProfileFragment fragment = (ProfileFragment) this;
        fragment.preferences = component.singletonComponent.getAppPreferences();
        fragment.loading = component.activityComponent.createActivityHelper();
    }
}
