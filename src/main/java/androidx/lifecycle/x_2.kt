/*
 * Collects flow c, feeding each value through a w_2 bound to liveData.
 */
package androidx.lifecycle

import kotlinx.coroutines.flow.Flow

class x_2(
    val c: Flow<Any?>,
) {
    suspend fun run(liveData: y0_2<Any?>) {
        c.collect(w_2(liveData))
    }
}
