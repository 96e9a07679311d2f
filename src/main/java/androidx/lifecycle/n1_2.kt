/*
 * Drives block o against lifecycle d for target state e. An observer is built from the up and down
 * events for e, a mutex, scope n and the suspended continuation, then added to d. The caller stays
 * suspended meanwhile.
 */
package androidx.lifecycle

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex

class n1_2(
    val d: Lifecycle,
    val e: Lifecycle.State,
    val n: CoroutineScope,
    val o: Function2<CoroutineScope, Continuation<Unit>, Any?>,
) {
    suspend fun run() {
        // A lifecycle that is already destroyed returns at once, so no observer is ever
        // registered.
        if (d.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        // The job and observer are kept in holders outside the suspending block so that the
        // finally block can still reach them.
        val jobHolder = Ref.ObjectRef<Job?>()
        val observerHolder = Ref.ObjectRef<m0_2?>()
        try {
            // Suspends until the observer resumes or the coroutine is cancelled.
            suspendCancellableCoroutine<Unit> { continuation ->
                val upState = Lifecycle.Event.upTo(e)
                val downState = Lifecycle.Event.downFrom(e)
                val mutex = Mutex()
                val observer = `RepeatOnLifecycleKt$repeatOnLifecycle$3$1$1$1`(
                    upState, jobHolder, n, downState, continuation, mutex, o
                )
                observerHolder.element = observer
                d.addObserver(observer)
            }
        } finally {
            // Cleanup runs both on normal resumption and on cancellation. Either holder may still
            // be null, so each one is acted on only if it was set.
            jobHolder.element?.cancel()
            observerHolder.element?.let { d.removeObserver(it) }
        }
    }
}
