package function;

import kotlin.jvm.functions.Function2;

/**
 * A coroutine body taking (scope, continuation), as kotlinx.coroutines launches it.
 */
public interface AsyncAction extends Function2<Object, Object, Object> {
}
