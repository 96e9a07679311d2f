/*
 * Adapts a one-argument function call to b.j, passing the value through unchanged whatever a
 * holds.
 */
package androidx.lifecycle

import kotlin.jvm.internal.Lambda

class m_2(
    val b: a1_2<Any?>,
    val a: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (a) {
            0 -> b.j(value)
            else -> b.j(value)
        }
    }
}
