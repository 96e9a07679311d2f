/*
 * Wraps the fixed function q1.b3_2.c as a FunctionAdapter. Every instance holds that same delegate
 * and hashes by it, so any two instances compare equal.
 */
package app.main

import kotlin.jvm.internal.FunctionAdapter

internal class FunctionEqualityWrapper : FunctionAdapter {
    private val function: Function0<*> = q1.b3_2.c

    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?): Boolean =
        other is FunctionEqualityWrapper && other is FunctionAdapter && function == other.getFunctionDelegate()
    override fun hashCode(): Int = function.hashCode()
}
