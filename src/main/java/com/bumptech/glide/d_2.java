package com.bumptech.glide;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * Not a Glide class: compiled Kotlin helpers of androidx and the app that the shrinker moved under this name. Each
 * member hands on to the library call it stands for.
 */
public final class d_2 {
    private d_2() {
    }

    /** OnBackPressedDispatcher.addCallback(owner) { ... }: the callback runs on back while owner is started. */
    public static androidx.activity.OnBackPressedCallback b(androidx.activity.OnBackPressedDispatcher dispatcher,
            LifecycleOwner owner, kotlin.jvm.functions.Function1<? super androidx.activity.OnBackPressedCallback, kotlin.Unit> onBackPressed) {
        return androidx.activity.OnBackPressedDispatcherKt.addCallback(dispatcher, owner, true, onBackPressed);
    }

    /** LifecycleOwner.lifecycleScope. */
    public static LifecycleCoroutineScope K(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
