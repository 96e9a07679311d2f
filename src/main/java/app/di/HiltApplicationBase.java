package app.di;

import android.app.Application;

import com.dortetra.android.Dortetra;

import f2.z_2;

/**
 * Holds the Hilt component manager and injects the application's preferences once, before the
 * platform onCreate runs.
 */
public abstract class HiltApplicationBase extends Application implements g9.b_2 {
    public boolean injected = false;


    public final dagger.hilt.android.internal.managers.g_2 componentManager = new dagger.hilt.android.internal.managers.g_2(new z_2(this, 15));

    @Override
    public final Object a() {
        return this.componentManager.a();
    }

    @Override
    public void onCreate() {
        // Sets preferenceManager before super.onCreate runs. The flag keeps a second call from
        // injecting again.
        if (!this.injected) {
            this.injected = true;
            ((Dortetra)this).preferenceManager = ((AppSingletonComponent) ((ApplicationInjector)this.a())).getAppPreferences();
        }
        super.onCreate();
    }
}
