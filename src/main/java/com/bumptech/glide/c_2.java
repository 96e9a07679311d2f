/*
 * Static forwarders to Kotlin, coroutines, navigation and lifecycle calls, plus the context
 * wrapper that applies the saved app language.
 */
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import java.util.Locale;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Not a Glide class: helpers of the app and of kotlinx.coroutines / navigation. Each member hands on to the library
 * call it stands for, or is the app's own helper.
 */
public final class c_2 {
    private c_2() {
    }

    /** kotlin.ResultKt.throwOnFailure: rethrows the failure a resumed coroutine step carries. */
    public static void D0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** kotlinx.coroutines launch(context, block) with the default start; a null context is the scope's own. */
    public static Job X(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        // EmptyCoroutineContext adds no elements, so the coroutine runs in the scope's context.
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }

    /** Navigation.findNavController(activity, viewId). */
    public static NavController w(Activity activity, int viewId) {
        return Navigation.findNavController(activity, viewId);
    }

    /**
     * The app's language: wraps a base context in the locale chosen on the login screen (index "language" in the
     * "DATA_STORE" preferences: 0 English, 1 Somali, 2 Amharic, 3 Oromo).
     */
    public static Context I0(Context base) {
        // Falls back to index 0 when no language has been saved.
        int language = base.getSharedPreferences("DATA_STORE", Context.MODE_PRIVATE).getInt("language", 0);
        String[] codes = {"en", "so", "am", "om"};
        // An index outside 0..3 falls back to "en"; for example, 2 picks "am", while 5 or -1 picks
        // "en".
        Locale locale = new Locale(language >= 0 && language < codes.length ? codes[language] : codes[0]);
        // Also sets the process-wide default locale, so Locale-based formatting follows the chosen
        // language.
        Locale.setDefault(locale);
        // The base configuration is copied, which leaves the base context's own configuration
        // unchanged.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        // The result is a new Context; callers must use it in place of base for resources to load
        // in the chosen language.
        return base.createConfigurationContext(configuration);
    }

    /** ViewModel.viewModelScope. */
    public static CoroutineScope R(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
