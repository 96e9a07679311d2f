/*
 * Shows the settings list. onViewCreated fills a ConcatAdapter with four SettingsItem rows
 * (language, dark mode, privacy policy, rate app) followed by a CompetitionAdapter, then sets it
 * on the RecyclerView from the binding. The Hilt component and context wrapper are built lazily,
 * and the first attach reads the app preferences from the singleton component into preferences.
 * onCreateView must run before onViewCreated, which reads its binding; onDestroyView detaches the
 * adapter and then drops the binding.
 */
package com.dortetra.android.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.b0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CompetitionAdapter;
import app.data.SecurePrefs;
import app.di.DeviceCareComponent;

import injection.AppUtils;

import com.dortetra.android.R;

import crypto.Helpers;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import components.ComponentManagerHolder;

import utils.CoroutineUtils;

import recycler.BaseAdapter;
import androidx.recyclerview.widget.ConcatAdapter;

import settings.SettingsClickListener;
import settings.SettingsEntryPoint;
import settings.SettingsItem;

public final class SettingsFragment extends Fragment
        implements ComponentManagerHolder {

    public FragmentContextWrapper componentManager;
    public boolean contextInjected;
    public b0_2 binding;
    public volatile FragmentComponentManager generatedComponent;

    /**
     * Created with no child adapters and kept for the life of the fragment, not the view;
     * onViewCreated adds the rows.
     */
    public final ConcatAdapter settingsAdapter = new ConcatAdapter(new BaseAdapter[0]);
    /**
     * Null until the first attach fills it from the singleton component.
     */
    public SecurePrefs preferences;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    public static final int defaultInt = 0;

    @Override
    public final Object generatedComponent() {
        // The outer null check skips locking once the manager exists. The inner check, under
        // componentLock, keeps creation to one instance.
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
        // Returns null only when the host context is null and contextInjected is false; otherwise
        // it returns the wrapper, creating it on first use.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    /**
     * Builds the wrapper once from the first host context and keeps it.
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
        // Fails when an existing wrapper belongs to a different activity than the one now
        // attaching; on the first attach the wrapper is null and the check passes.
        AppUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Injection runs only on the first attach.
        boolean alreadyInjected = injectionDone;
        injectionDone = true;
        if (!alreadyInjected) {
            // The component is cast to SettingsEntryPoint and then to DeviceCareComponent, and the
            // preferences come from that component's singletonComponent.
            this.preferences = ((DeviceCareComponent) (SettingsEntryPoint) generatedComponent()).singletonComponent.getAppPreferences();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Helpers.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Helpers.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false, so the fragment manager attaches the returned view itself.
        View binding = inflater.inflate(R.layout.fragment_settings, container, false);

        RecyclerView recyclerView = (RecyclerView) CoroutineUtils.findChildViewById(binding, R.id.recyclerView);
        // A layout without R.id.recyclerView ends in a NullPointerException that names the id's
        // resource.
        if (recyclerView == null) {
            String resourceName = binding.getResources().getResourceName(R.id.recyclerView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // The inflated root is cast to ConstraintLayout, so the layout's root must be one.
            ConstraintLayout root = (ConstraintLayout) binding;
            b0_2 currentSettings = new b0_2(29, root, recyclerView);

            this.binding = currentSettings;
            ConstraintLayout currentRoot = (ConstraintLayout) currentSettings.b;

            Helpers.checkNotNullExpressionValue(currentRoot, "binding.root");
            return currentRoot;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        b0_2 binding = this.binding;
        // Assumes onCreateView succeeded; with no binding, checkNotNull fails here.
        Helpers.checkNotNull(binding);

        RecyclerView recyclerView = (RecyclerView) binding.c;
        // settingsAdapter outlives the view. Removing it from the RecyclerView unregisters the
        // RecyclerView's observer on the adapter, so the adapter stops holding the destroyed view.
        recyclerView.setAdapter(null);

        this.binding = null;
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

        ConcatAdapter adapter = this.settingsAdapter;
        Helpers.prepareAdapter(adapter);

        String languageString = getString(R.string.app_language);
        Helpers.checkNotNullExpressionValue(languageString, "getString(R.string.app_language)");
        // Each row gets its own SettingsClickListener, built with this fragment and an int from 0
        // to 3 in row order.
        SettingsClickListener adapterLanguage = new SettingsClickListener(this, 0);
        adapter.addAdapter(new SettingsItem(R.drawable.ic_settings_language_24, languageString, adapterLanguage));

        languageString = getString(R.string.dark_mode);
        Helpers.checkNotNullExpressionValue(languageString, "getString(R.string.dark_mode)");
        adapterLanguage = new SettingsClickListener(this, 1);
        adapter.addAdapter(new SettingsItem(R.drawable.ic_settings_dark_mode_24, languageString, adapterLanguage));

        languageString = getString(R.string.privacy_policy);
        Helpers.checkNotNullExpressionValue(languageString, "getString(R.string.privacy_policy)");
        adapterLanguage = new SettingsClickListener(this, 2);
        adapter.addAdapter(new SettingsItem(R.drawable.ic_settings_privacy_24, languageString, adapterLanguage));

        languageString = getString(R.string.rate_app);
        Helpers.checkNotNullExpressionValue(languageString, "getString(R.string.rate_app)");
        adapterLanguage = new SettingsClickListener(this, 3);
        adapter.addAdapter(new SettingsItem(R.drawable.ic_settings_rate_24, languageString, adapterLanguage));

        // ConcatAdapter shows child adapters in the order they were added, so the
        // CompetitionAdapter appears after the four settings rows.
        adapter.addAdapter(new CompetitionAdapter(4));

        b0_2 binding = this.binding;
        // Non-null because onCreateView stored the binding before the view was created.
        Helpers.checkNotNull(binding);

        RecyclerView recyclerView = (RecyclerView) binding.c;
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach(Context) calls the onAttach(Activity) override when there is an activity,
        // so injectionDone keeps the preferences lookup to one run.
        super.onAttach(context);
        ensureComponentManager();
        boolean alreadyInjected = injectionDone;
        injectionDone = true;
        if (!alreadyInjected) {
            this.preferences = ((DeviceCareComponent) (SettingsEntryPoint) generatedComponent()).singletonComponent.getAppPreferences();
        }
    }
}
