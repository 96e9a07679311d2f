/*
 * Wires the application to its Hilt singleton component. onCreate fills the preference manager
 * once, before the platform onCreate runs.
 */
package app.di;

import android.app.Application;

import com.dortetra.android.Dortetra;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public abstract class HiltApplicationBase extends Application implements g9.b_2 {
    public boolean injected = false;


    /**
     * The supplier builds a SingletonComponent around an ApplicationContextModule for this
     * application.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(() -> new SingletonComponent(new ApplicationContextModule(this)));

    @Override
    public final Object a() {
        // Returns the component held by the manager, whose supplier builds it from this
        // application's context module.
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The injected flag keeps the preference field from being replaced on a repeated onCreate.
        // The cast requires the concrete application to be Dortetra.
        if (!this.injected) {
            this.injected = true;
            ((Dortetra)this).preferenceManager = ((AppSingletonComponent) ((ApplicationInjector)this.a())).getAppPreferences();
        }
        super.onCreate();
    }
}
