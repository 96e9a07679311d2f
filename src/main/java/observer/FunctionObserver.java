package observer;

import kotlin.jvm.functions.Function1;

/**
 * An observers.ObserverWrapper: the observer of the submit buttons' results (ClickHandler).
 */
public final class FunctionObserver extends observers.ObserverWrapper {
    public FunctionObserver(int index, Function1 function) {
        super(index, function);
    }
}
