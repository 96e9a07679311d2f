/*
 * Runs n1_2 on the main dispatcher, so the observer is added and removed on the main thread. The
 * immediate dispatcher avoids a redispatch when the caller is already there.
 */
package androidx.lifecycle

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class o1_2(
    val c: Lifecycle,
    val d: Lifecycle.State,
    val e: Function2<CoroutineScope, Continuation<Unit>, Any?>,
) {
    suspend fun run(scope: CoroutineScope) {
        withContext(Dispatchers.Main.immediate) {
            n1_2(c, d, scope, e).run()
        }
    }
}
