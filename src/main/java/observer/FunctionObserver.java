package observer;

import kotlin.jvm.functions.Function1;

/**
 * observers.ObserverWrapper under the name the submit buttons use.
 */
public final class FunctionObserver extends observers.ObserverWrapper {
    public FunctionObserver(int index, Function1 function) {
        super(index, function);
    }
}
