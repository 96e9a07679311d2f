/*
 * Base for the download service with hand-written injection: generatedComponent creates one
 * ServiceComponentManager on first use under double-checked locking on componentLock, and onCreate
 * stores the repository from the singleton component's dashboard provider into the service before
 * super.onCreate runs.
 */
package app.core;

import android.app.Service;

import app.di.ServiceComponent;

import com.dortetra.android.util.DownloadResourceService;

import app.repository.StudyRepository;

import component.ComponentManagerHolder;

public abstract class InjectedService extends Service implements ComponentManagerHolder {

    /**
     * volatile makes a manager published inside the lock visible to threads that read it without
     * locking.
     */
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
    public void onCreate() {
        if (!injected) {
            injected = true;
            // This object must be a DownloadResourceService and the component a ServiceComponent,
            // and the provider's value is cast to StudyRepository; the injected flag keeps this to
            // one pass per instance.
            DownloadResourceServiceInjector injector =
                (DownloadResourceServiceInjector) generatedComponent();
            ((DownloadResourceService) this).repository =
                (StudyRepository) ((ServiceComponent) injector).singletonComponent.dashboardRepositoryProvider.get();
        }
        super.onCreate();
    }
}
