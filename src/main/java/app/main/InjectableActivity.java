/*
 * Base activity that builds its Hilt activity component on demand and injects the concrete
 * activity from it. generatedComponent lazily creates a single ActivityComponentManager per
 * activity instance. inject chooses the entry point by the activity's runtime type.
 * getDefaultViewModelProviderFactory wraps the default factory in a HiltViewModelFactory built
 * from the same component graph.
 */
package app.main;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.login.LoginActivityEntryPoint;
import components.ComponentManagerHolder;
import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import app.data.SecurePrefs;
import app.di.ActivityComponent;
import listeners.ContextAvailableListener;

import com.dortetra.android.account.login.LoginActivity;
import com.dortetra.android.main.MainActivity;

public abstract class InjectableActivity extends AppCompatActivity implements ComponentManagerHolder {
    /**
     * Volatile so the unlocked first check in generatedComponent sees a manager that another
     * thread has fully published.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so a repeated inject call on this instance does nothing.
     */
    public boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 2));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Double-checked locking: this second check stops two threads that both saw null
                // from each creating a manager.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to HiltViewModelFactory together with the keyed set and
        // the view-model component builder.
        ViewModelProvider.Factory defaultProviderFactory = super.getDefaultViewModelProviderFactory();
        ActivityComponent component = (ActivityComponent) EntryPoints.get(this, DefaultViewModelFactories.ActivityEntryPoint.class);
        return new HiltViewModelFactory(component.getViewModelKeys(), defaultProviderFactory, new SecurePrefs(component.singletonComponent, component.activityRetainedComponent, 0));
    }

    /**
     * Sets the activity's injected fields once, from its activity component.
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // Any subclass other than MainActivity is cast to LoginActivity, so a third subclass
            // would fail here with ClassCastException.
            if (this instanceof MainActivity) {
                ((MainEntryPoint) generatedComponent()).injectMainActivity((MainActivity) this);
            } else {
                ((LoginActivityEntryPoint) generatedComponent()).injectLoginActivity((LoginActivity) this);
            }
        }
    }
}
