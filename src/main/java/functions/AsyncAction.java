package functions;

import kotlin.jvm.functions.Function2;

/**
 * A suspend block as kotlinx.coroutines runs it (kotlin.jvm.functions.Function2 of scope and continuation).
 */
public interface AsyncAction extends Function2<Object, Object, Object> {
}
