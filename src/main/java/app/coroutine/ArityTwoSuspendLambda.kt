/*
 * Base for two-parameter suspend lambdas that run under a restricted continuation; when no
 * completion is bound, toString renders the lambda's signature instead of the continuation.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class ArityTwoSuspendLambda(completion: Continuation<Any?>?) : RestrictedContinuationImpl(completion), FunctionBase<Any?> {
    final override val arity: Int = 2

    final override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this as FunctionBase<Any?>) else super.toString()
}
