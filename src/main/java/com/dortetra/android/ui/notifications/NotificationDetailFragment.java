/*
 * Shows one notification's text in a single-label layout, taking the string from the fragment
 * arguments under the key "notification". The component manager and context wrapper are created
 * lazily. getContext and onGetLayoutInflater hand out that wrapper, so views inflate against it.
 * Both onAttach overloads create the wrapper and run the entry-point lookup once, guarded by
 * injectionDone. onCreateView stores the binding that onViewCreated reads, so it must run first,
 * and onDestroyView clears that binding again.
 */
package com.dortetra.android.ui.notifications;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.binding.SimpleTextBinding;
import app.notifications.collectors.NotificationDetailEntryPoint;

import injection.AppUtils;

import com.dortetra.android.R;

import crypto.Helpers;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import components.ComponentManagerHolder;

import utils.CoroutineUtils;

public final class NotificationDetailFragment extends Fragment
        implements ComponentManagerHolder {
    public FragmentContextWrapper componentManager;

    public boolean contextInjected;
    /**
     * volatile together with componentLock gives double-checked locking, so at most one
     * FragmentComponentManager is created even if generatedComponent() is called from several
     * threads.
     */
    public volatile FragmentComponentManager generatedComponent;

    public SimpleTextBinding binding;
    public final Object componentLock = new Object();
    /**
     * Becomes true on the first attach; any later attach skips the entry-point lookup.
     */
    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips the lock once the manager exists. The second check inside the
        // lock stops two threads that both saw null from each creating a manager.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }

        return generatedComponent.generatedComponent();
    }


    @Override
    public final Context getContext() {
        // Returns null only when the host context is null and contextInjected is still false. Once
        // contextInjected is true, the existing wrapper is returned even after detach.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    /**
     * Builds the wrapper only once and keeps it even if the host context changes, which is why
     * onAttach(Activity) checks that the activity has not changed.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = AppUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentManager;
        // The check passes on the first attach because the wrapper is still null. On a later
        // attach it fails if the wrapper's activity is not the new activity.
        AppUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Injection runs only on the first attach.
        boolean alreadyInjected = injectionDone;
        this.injectionDone = true;
        if (!alreadyInjected) {
            ((NotificationDetailEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Helpers.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Helpers.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false, so the container only supplies layout params and the fragment
        // manager adds the returned view itself.
        View binding = inflater.inflate(R.layout.fragment_notification_detail, container, false);

        int notification = R.id.notification;
        // If the layout lacks R.id.notification, the lookup returns null and control falls through
        // to the NullPointerException that names that id's resource.
        TextView currentNotification = (TextView) CoroutineUtils.findChildViewById(binding, R.id.notification);
        if (currentNotification != null) {
            // The inflated root is cast to ConstraintLayout, so the layout's root element must be
            // one.
            SimpleTextBinding simpleTextBinding = new SimpleTextBinding((ConstraintLayout) binding, currentNotification, 0);

            this.binding = simpleTextBinding;
            ConstraintLayout root = simpleTextBinding.getRoot();
            Helpers.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }

        String resourceName = binding.getResources().getResourceName(notification);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the Hilt context wrapper, so views inflated through it get
        // that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Helpers.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity context = requireActivity();

        Helpers.checkNotNullExpressionValue(context, "requireActivity()");
        Helpers.prepareActivity(context);

        // message stays null when there are no arguments or no "notification" string; the label
        // then keeps the text the layout gives it.
        String message = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            message = arguments.getString("notification");
        }

        if (message != null) {
            SimpleTextBinding binding = this.binding;
            // The binding is set here because onCreateView stored it and onDestroyView has not run
            // yet.
            Helpers.checkNotNull(binding);
            TextView setContent = binding.label;
            Helpers.checkNotNullExpressionValue(setContent, "binding.notification");

            Helpers.setText(setContent, message);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // In AndroidX, super.onAttach(Context) calls onAttach(Activity) when there is a host
        // activity, so both overrides run on one attach. injectionDone keeps the lookup to a
        // single run.
        super.onAttach(context);
        ensureComponentManager();
        boolean alreadyInjected = injectionDone;
        this.injectionDone = true;
        if (!alreadyInjected) {
            ((NotificationDetailEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Once the view is destroyed, the binding stays null until the next onCreateView.
        this.binding = null;
    }
}
