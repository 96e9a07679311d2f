/*
 * Fragment that shows the devices screen and wires its contact and back buttons. Attaching creates
 * a component manager from the host context and injects once, guarded by a flag because both
 * onAttach overloads can run. onGetLayoutInflater and getContext hand out wrappers built from that
 * manager. The view binding lives only from onCreateView to onDestroyView, and onViewCreated
 * depends on it being set.
 */
package com.dortetra.android.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.x_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.account.phone.DevicesClickListener;
import app.account.phone.DevicesFragmentInjector;
import app.component.ComponentManagerHolder;
import coroutines.CoroutineUtils;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import com.dortetra.android.R;

import dagger.hilt.android.internal.managers.g_2;
import dagger.hilt.android.internal.managers.k_2;

import crypto.i_2;

public final class DevicesFragment extends Fragment implements ComponentManagerHolder {
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built object
     * to other threads.
     */
    public volatile g_2 generatedComponentManager;
    public final Object componentLock;
    public x_2 binding;
    public k_2 componentManager;
    /**
     * Despite its name, this holds whether FragmentGetContextFix is disabled for the host, and
     * getContext reads it as such.
     */
    public boolean injected;
    /**
     * Set by whichever onAttach runs first, so the injector cast happens only once per instance.
     */
    public boolean injectionDone;

    public DevicesFragment() {
        super();
        componentLock = new Object();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the common case skips the lock, and the second check stops two
        // threads from each creating a manager.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new g_2(this);
                }
            }
        }
        return generatedComponentManager.a();
    }

    @Override
    public final Context getContext() {
        // Returns null only while detached with the flag false. For example, after detach with the
        // flag true, super.getContext() is null but the earlier componentManager is still
        // returned.
        if (super.getContext() == null && !injected) {
            return null;
        } else {
            initComponentManager();
            return componentManager;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return i_2.U(this, factory);
    }

    public final void initComponentManager() {
        // Only the first call creates the manager. It reads super.getContext() rather than this
        // class's getContext, which calls back into this method.
        if (componentManager == null) {
            componentManager = new k_2(
                    super.getContext(), this
            );
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when the fragment is attached again to a different activity
        // while keeping its old manager.
        Preconditions.checkState(componentManager == null || g_2.c(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // androidx calls onAttach(Activity) from onAttach(Context) when an activity hosts the
        // fragment, so without this flag injection would run twice.
        if (!injectionDone) {
            injectionDone = true;
            ((DevicesFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater around a new k_2 built from it and this fragment, so
        // inflated views get that context instead of the raw activity.
        return layoutInflater.cloneInContext(new k_2(layoutInflater, this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        i_2.q(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_devices, (ViewGroup) container, false);
        // i tracks the ID being looked up so the error names the first missing view. If back is
        // found but contact_us is not, i is R.id.contact_us when the lookups stop.
        int i = R.id.back;
        ImageView back = (ImageView) CoroutineUtils.findChildViewById(view, R.id.back);
        if (back != null) {
            i = R.id.contact_us;
            Button contactUs = (Button) CoroutineUtils.findChildViewById(view, R.id.contact_us);
            if (contactUs != null) {
                i = R.id.custom_back;
                ConstraintLayout customBack = (ConstraintLayout) CoroutineUtils.findChildViewById(view, R.id.custom_back);
                if (customBack != null) {
                    i = R.id.info_tv;
                    TextView infoTv = (TextView) CoroutineUtils.findChildViewById(view, R.id.info_tv);
                    if (infoTv != null) {
                        i = R.id.opt_title_tv;
                        TextView optTitleTv = (TextView) CoroutineUtils.findChildViewById(view, R.id.opt_title_tv);
                        if (optTitleTv != null) {
                            // The layout root must be a ScrollView, or this cast fails.
                            binding = new x_2((ScrollView) view, back, contactUs, customBack, infoTv, optTitleTv, 2);
                            ScrollView root = (ScrollView) binding.b;
                            i_2.p(root, "binding.root");
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null, with i naming that view.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injectionDone) {
            injectionDone = true;
            ((DevicesFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        i_2.q(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // binding is non-null here because onCreateView has just set it.
        i_2.m(binding);
        ((Button) binding.d).setOnClickListener(new DevicesClickListener(this, 0));
        i_2.m(binding);
        ((ImageView) binding.c).setOnClickListener(new DevicesClickListener(this, 1));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops views from being held after they are destroyed while the
        // fragment is still alive.
        binding = null;
    }
}
