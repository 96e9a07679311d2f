/*
 * Adds nothing to its parent; the constructor passes the index and the function straight through.
 */
package app.observer;

import kotlin.jvm.functions.Function1;

/**
 * observers.ObserverWrapper under the name the quiz detail listener uses.
 */
public final class IndexedObserver extends observers.ObserverWrapper {
    public IndexedObserver(int index, Function1 function) {
        super(index, function);
    }
}
