/*
 * Gives a fragment field injection from a per-fragment Hilt component. The first onAttach wraps
 * the host context, builds the component through FragmentComponentManager and passes it, cast to
 * DeviceCareComponent, to the subclass's injectMembers. getContext and the layout inflater both
 * hand out that wrapped context, so views and lookups made by the fragment reach the same
 * component. The component manager is created lazily under componentLock and shared by every later
 * generatedComponent call, and injection runs at most once per instance, however many onAttach
 * overloads fire.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.DeviceCareComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for an entry-point fragment that extended a plain Fragment. It builds its fragment component lazily (the
 * host activity must be an injecting one) and injects once, on attach: the fragment sets its own fields from the
 * component in injectMembers. Its view models come from the Hilt factory.
 */
public abstract class InjectedFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile so a thread that sees it non-null outside the lock also sees the fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Created once from the first attached context and reused, including by the re-attach check in
     * onAttach(Activity).
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    /**
     * Sets this fragment's injected fields from its fragment component.
     */
    protected abstract void injectMembers(DeviceCareComponent component);

    @Override
    public final Object generatedComponent() {
        // Double-checked locking, as in the other injecting bases.
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so two threads racing past the outer check build only
                // one manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Uses super.getContext(), since this class's getContext override would call back into
            // this method.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            // Set before injecting, so when both onAttach overloads run, the second finds it true
            // and returns.
            injected = true;
            injectMembers((DeviceCareComponent) generatedComponent());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
