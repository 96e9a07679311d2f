/*
 * Passes source c to b.a's m and returns the handle it produces.
 */
package androidx.lifecycle

import kotlinx.coroutines.DisposableHandle

class x0_2(
    val b: y0_2<Any?>,
    val c: v0<Any?>,
) {
    suspend fun run(): DisposableHandle {
        return b.a.m(c)
    }
}
