/*
 * Shows the expired-payment screen: a card with an image, a title, a subtitle and a button, with a
 * click listener bound to this fragment set in onViewCreated. The component manager and context
 * wrapper are built lazily. getContext and onGetLayoutInflater return the wrapper, and both
 * onAttach overloads run the entry-point lookup only once, guarded by injectionDone. onCreateView
 * stores the binding that onViewCreated reads, and onDestroyView clears it.
 */
package com.dortetra.android.ui.payment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.x_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.payment.internal.ExpiredPaymentEntryPoint;
import app.ui.paging.ActionClickListener;

import injection.AppUtils;

import com.dortetra.android.R;
import com.google.android.material.card.MaterialCardView;

import crypto.Helpers;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import components.ComponentManagerHolder;

import utils.CoroutineUtils;

public final class ExpiredPaymentFragment extends Fragment
        implements ComponentManagerHolder {

    public FragmentContextWrapper componentManager;
    public boolean contextInjected;

    /**
     * volatile together with componentLock gives double-checked locking, so at most one manager is
     * created.
     */
    public volatile FragmentComponentManager generatedComponent;

    public x_2 binding;

    public static final int defaultInt = 0;

    public final Object componentLock = new Object();
    /**
     * Becomes true on the first attach; later attaches skip the entry-point lookup.
     */
    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking once the manager exists. The inner check stops a second
        // creation by a thread that waited on the lock.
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
        // Returns null only when there is no host context and contextInjected is still false;
        // otherwise it returns the wrapper, creating it on first use.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    /**
     * The wrapper is made once from the first host context and then kept.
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
        // Fails when a wrapper already exists for a different activity than the one now attaching.
        // The first attach passes because the wrapper is null.
        AppUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Injection runs only on the first attach.
        if (!injectionDone) {
            // The flag is set before the lookup, so even a repeated attach cannot run the lookup
            // twice.
            injectionDone = true;
            ((ExpiredPaymentEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Helpers.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Helpers.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false, so the fragment manager adds the returned view to the container.
        View binding = inflater.inflate(R.layout.fragment_expired_payment, container, false);

        // Id of the first view that could not be found.
        int missingId = R.id.payment_card;

        MaterialCardView cardView = (MaterialCardView) CoroutineUtils.findChildViewById(binding, R.id.payment_card);
        if (cardView != null) {
            // missingId moves on before each lookup. For example, if payment_card and payment_img
            // are found but payment_renew_btn is not, the exception below names payment_renew_btn.
            missingId = R.id.payment_img;
            ImageView imageView = (ImageView) CoroutineUtils.findChildViewById(binding, R.id.payment_img);
            if (imageView != null) {
                missingId = R.id.payment_renew_btn;
                Button btn = (Button) CoroutineUtils.findChildViewById(binding, R.id.payment_renew_btn);
                if (btn != null) {
                    missingId = R.id.payment_sub_title;
                    TextView subTitleView = (TextView) CoroutineUtils.findChildViewById(binding, R.id.payment_sub_title);
                    if (subTitleView != null) {
                        missingId = R.id.payment_title;
                        TextView titleView = (TextView) CoroutineUtils.findChildViewById(binding, R.id.payment_title);
                        if (titleView != null) {
                            // Reached only when all five views were found. The root is cast to
                            // ConstraintLayout, so the layout's root must be one.
                            x_2 fragmentExpiredPaymentBinding = new x_2((ConstraintLayout) binding, cardView, imageView, btn, subTitleView, titleView, 3);

                            binding = fragmentExpiredPaymentBinding.f();

                            this.binding = fragmentExpiredPaymentBinding;
                            Helpers.checkNotNullExpressionValue(binding, "binding.root");
                            return binding;
                        }
                    }
                }
            }
        }

        // Reached when any lookup returned null; missingId holds the id of that view.
        String resourceName = binding.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the Hilt context wrapper, so inflated views get the wrapper
        // as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Helpers.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);

        FragmentActivity activity = requireActivity();
        Helpers.checkNotNullExpressionValue(activity, "requireActivity()");
        Helpers.prepareActivity(activity);

        x_2 binding = this.binding;
        // Non-null here because onCreateView has stored the binding and onDestroyView has not run.
        Helpers.checkNotNull(binding);
        Button button = (Button) binding.e;
        // The listener is set on every onViewCreated, so each newly created view gets one tied to
        // this fragment.
        button.setOnClickListener(new ActionClickListener(this, 12));
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach(Context) calls the onAttach(Activity) override when there is an activity;
        // injectionDone stops the lookup from running twice.
        super.onAttach(context);

        ensureComponentManager();
        boolean alreadyInjected = injectionDone;
        injectionDone = true;
        if (!alreadyInjected) {
            ((ExpiredPaymentEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After the view is gone the binding stays null until onCreateView runs again.
        this.binding = null;
    }
}
