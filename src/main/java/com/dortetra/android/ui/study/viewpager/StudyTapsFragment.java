/*
 * Hosts the study tabs: a TabLayout and a ViewPager2 whose pages come from StudyPagerAdapter,
 * linked by a TabLayoutMediator. As in the PDF viewer, attach builds a wrapped Hilt context and
 * the component once, getContext and the cloned inflater hand that context out, and ViewModel
 * creation goes through Intrinsics. onCreateView binds the tabs, title and pager, onViewCreated
 * wires the adapter and mediator, and onDestroyView detaches the adapter before dropping the
 * binding.
 */
package com.dortetra.android.ui.study.viewpager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import bindings.StudyTapsBinding;

import app.di.SwitchingCallback;

import com.dortetra.android.R;
import com.google.android.material.tabs.TabLayout;

import component.ComponentManagerHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import helpers.AppUtils;

import crypto.Intrinsics;

import studytabs.StudyPagerAdapter;
import studytabs.StudyTapsEntryPoint;

import com.google.android.material.tabs.TabLayoutMediator;

import viewutils.CoroutineUtils;

public final class StudyTapsFragment extends Fragment implements ComponentManagerHolder {

    public static final int defaultPosition = 0;

    /**
     * Wrapped context built once in initContextWrapper and returned by getContext.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * When true, getContext returns the cached wrapper even with no base context.
     */
    public boolean contextFixDisabled;
    /**
     * volatile so the unlocked null check in generatedComponent sees a completely built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    public StudyTapsBinding binding;
    /**
     * Kept apart from binding so that onDestroyView can clear its adapter.
     */
    public ViewPager2 viewPager;
    /**
     * A new adapter is built for each view in onViewCreated and is bound to this fragment.
     */
    public StudyPagerAdapter viewPagerAdapter;
    public final Object componentLock = new Object();
    /**
     * Keeps the component cast in the attach callbacks to a single run.
     */
    public boolean injected = false;

    // Creates the component manager once (double-checked locking)
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        ViewComponentManager.FragmentContextWrapper wrapper;
        // There is no base context before attach, or after detach unless the fix is disabled, and
        // in that case null is returned.
        if (super.getContext() == null && !contextFixDisabled) {
            wrapper = null;
        } else {
            initContextWrapper();
            wrapper = contextWrapper;
        }
        return wrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Intrinsics.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // Later calls reuse the first wrapper, so it stays bound to the first host activity.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextFixDisabled = AppUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Fails fast if the fragment is reattached to an activity other than the one the cached
        // wrapper points at.
        AppUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both attach overloads reach here, and only the first one casts; the cast throws
        // ClassCastException if the component lacks StudyTapsEntryPoint.
        if (!injected) {
            injected = true;
            ((StudyTapsEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ){
        View view = inflater.inflate(R.layout.fragment_study_taps, container, false);
        // Bind the views by hand and report the first one that is missing
        int missingId = R.id.tabs;
        TabLayout tabs = (TabLayout) CoroutineUtils.findChildViewById(view, R.id.tabs);
        if (tabs != null) {
            missingId = R.id.title_tv;
            TextView titleView = (TextView) CoroutineUtils.findChildViewById(view, R.id.title_tv);
            if (titleView != null) {
                missingId = R.id.view_pager;
                ViewPager2 pager = (ViewPager2) CoroutineUtils.findChildViewById(view, R.id.view_pager);
                if (pager != null) {
                    // The layout root is assumed to be a CoordinatorLayout.
                    binding = new StudyTapsBinding((CoordinatorLayout) view, tabs, titleView, pager, 8);
                    CoordinatorLayout root = (CoordinatorLayout) binding.root;
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a context wrapped around this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A fresh adapter each time, since onDestroyView detached the previous one.
        viewPagerAdapter = new StudyPagerAdapter(this);
        viewPager = (ViewPager2) binding.viewPager;
        viewPager.setAdapter(viewPagerAdapter);

        // attach() needs the adapter set above and throws IllegalStateException without it; the
        // mediator asks SwitchingCallback to configure each tab as it creates it.
        new TabLayoutMediator((TabLayout) binding.tabs, viewPager, new SwitchingCallback(this,7)).attach();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((StudyTapsEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the adapter first releases the pager's hold on it and its pages; viewPager
        // still refers to the old pager until the next onViewCreated.
        viewPager.setAdapter(null);
        binding = null;
    }
}
