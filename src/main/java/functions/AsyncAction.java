package functions;

import kotlin.jvm.functions.Function2;

/**
 * A suspend block as kotlinx.coroutines runs it (kotlin.jvm.functions.Function2 of scope and continuation), under the
 * name the recovered code uses.
 */
public interface AsyncAction extends Function2<Object, Object, Object> {
}
