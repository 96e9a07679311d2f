/*
 * Wraps an m_2 as a c1_2 whose a call forwards to it. The wrapped function is exposed as the
 * delegate, so adapters compare by the function they wrap.
 */
package androidx.lifecycle

import kotlin.jvm.internal.FunctionAdapter

class o_2(
    val a: Int,
    b: m_2,
) : c1_2<Any?>, FunctionAdapter {
    val b: Function1<Any?, Unit> = b

    override fun a(value: Any?) {
        b.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return b
    }

    /**
     * Both branches ignore a. Any c1_2 that is a FunctionAdapter with an equal delegate counts as
     * equal, and hashCode hashes that same delegate to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return when (a) {
            0 -> {
                other is c1_2<*> && other is FunctionAdapter &&
                    this.b == (other as FunctionAdapter).getFunctionDelegate()
            }

            else -> {
                other is c1_2<*> && other is FunctionAdapter &&
                    this.b == (other as FunctionAdapter).getFunctionDelegate()
            }
        }
    }

    override fun hashCode(): Int {
        return when (a) {
            0 -> b.hashCode()
            else -> b.hashCode()
        }
    }
}
