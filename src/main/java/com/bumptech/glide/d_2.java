/*
 * Static forwarders to the androidx helpers for back presses and lifecycle scopes.
 */
package com.bumptech.glide;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Not a Glide class: helpers of androidx (activity, lifecycle). Each member hands on to the library call it stands
 * for.
 */
public final class d_2 {
    private d_2() {
    }

    /** OnBackPressedDispatcher.addCallback(owner) { ... }: the callback runs on back while owner is started. */
    public static OnBackPressedCallback b(OnBackPressedDispatcher dispatcher, LifecycleOwner owner,
            Function1<? super OnBackPressedCallback, Unit> onBackPressed) {
        // The callback is added enabled; it is active only while owner is at least STARTED and is
        // removed when owner is destroyed.
        return OnBackPressedDispatcherKt.addCallback(dispatcher, owner, true, onBackPressed);
    }

    /** LifecycleOwner.lifecycleScope. */
    public static LifecycleCoroutineScope K(LifecycleOwner owner) {
        // The scope is cancelled when the owner's lifecycle is destroyed.
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
