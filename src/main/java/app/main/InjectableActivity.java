package app.main;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.Set;

import app.binding.AppComponent;
import components.ComponentManagerHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import app.data.SecurePrefs;
import defaults.DefaultArgs;
import app.di.ActivityComponent;
import entrypoints.EntryPointLookup;
import listeners.ContextAvailableListener;
import viewmodel.ActivityEntryPoint;
import viewmodel.ViewModelFactory;

/**
 * Base activity that lazily creates one ActivityComponentManager per instance and builds its
 * default view-model factory from the activity component.
 */
public abstract class InjectableActivity extends AppCompatActivity implements ComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(new ContextAvailableListener(this, 2));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets later calls skip the lock, and the second check inside it stops
        // two threads each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to ViewModelFactory together with the keyed set and
        // defaults.
        ViewModelProvider.Factory defaultProviderFactory = super.getDefaultViewModelProviderFactory();
        ActivityComponent component = (ActivityComponent) EntryPointLookup.get(ActivityEntryPoint.class, this);
        AppComponent appComponent = new AppComponent(component.getViewModelKeys(), new SecurePrefs(component.singletonComponent, component.activityRetainedComponent, 0));
        return new ViewModelFactory((Set) appComponent.primary, defaultProviderFactory, (DefaultArgs) appComponent.secondary);
    }
}
