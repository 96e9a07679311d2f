/*
 * Java-callable bridges to Kotlin-only AndroidX helpers: a typed child-view lookup for bindings, a
 * lifecycle liveData builder wrapped in a MediatorLiveData so it can be run again, and paging's
 * cachedIn followed by stateIn. restart needs a LiveData that asLiveData made, because it casts
 * its target to that MediatorLiveData.
 */
package utils;

import android.view.View;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataScope;
import androidx.lifecycle.MediatorLiveData;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.PagingData;
import androidx.viewbinding.ViewBindings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The view-binding child lookup (androidx.viewbinding.ViewBindings) of the Java fragments, and the
 * lifecycle/paging coroutine builders the Java view models call.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /**
     * lifecycle's liveData { block }: the block runs while the result is observed. The result can be run again
     * with restart.
     */
    public static <T> LiveData<T> asLiveData(Function2<? super LiveDataScope<T>, ? super Continuation<? super Unit>, ?> block) {
        MediatorLiveData<T> result = new MediatorLiveData<>();
        restart(result, block);
        return result;
    }

    /** Runs a block again into a LiveData made by asLiveData (a retry). */
    @SuppressWarnings("unchecked")
    public static <T> void restart(LiveData<T> target, Function2<? super LiveDataScope<T>, ? super Continuation<? super Unit>, ?> block) {
        // Throws ClassCastException unless target came from asLiveData.
        MediatorLiveData<T> mediator = (MediatorLiveData<T>) target;
        // Each call wraps the block in a new coroutine LiveData with a 5000 ms timeout: once the
        // mediator has had no observer for 5 seconds the block is cancelled, and it runs again if
        // observed before it completed. Sources are never removed here, so every source added
        // keeps feeding the mediator.
        mediator.addSource(CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L,
                (Function2<LiveDataScope<T>, Continuation<? super Unit>, Object>) (Function2<?, ?, ?>) block), mediator::setValue);
    }

    /**
     * A paged list kept in the given scope (paging's cachedIn), so a recreated view collects the same pages.
     */
    @SuppressWarnings("unchecked")
    public static <T> StateFlow<PagingData<T>> stateIn(Flow<PagingData<T>> flow, CoroutineScope scope) {
        Flow<PagingData<T>> cached = CachedPagingDataKt.cachedIn(flow, scope);
        // Lazily starts collecting at the first subscriber and keeps collecting while the scope
        // lives. Until the first page arrives, collectors see an empty PagingData.
        return FlowKt.stateIn(cached, scope, SharingStarted.Companion.getLazily(), PagingData.Companion.empty());
    }
}
