/*
 * Base for the Firebase messaging service that injects by hand: generatedComponent lazily builds
 * one ServiceComponentManager with double-checked locking on componentLock, and onCreate copies
 * app preferences from the singleton component into the subclass's preferenceManager before
 * super.onCreate runs.
 */
package app.core;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.di.ServiceComponent;

import component.ComponentManagerHolder;

public abstract class InjectedMessagingService extends FirebaseMessagingService implements ComponentManagerHolder {

    public volatile dagger.hilt.android.internal.managers.ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // The injected flag limits injection to the first onCreate on this instance; the cast
        // below requires this object to be the app's FirebaseMessagingService subclass.
        if (!injected) {
            injected = true;
            FirebaseMessagingServiceInjector injector =
                (FirebaseMessagingServiceInjector) generatedComponent();
            ((com.dortetra.android.util.FirebaseMessagingService) this).preferenceManager =
                ((ServiceComponent) injector).singletonComponent.getAppPreferences();
        }
        super.onCreate();
    }
}
