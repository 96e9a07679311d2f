package o1;

import kotlin.jvm.functions.Function1;

/**
 * A LiveData observer that hands each value to a Kotlin function (an observers.ObserverWrapper).
 * The index names the call site and selects nothing.
 */
public final class j_2 extends observers.ObserverWrapper {
    public j_2(int index, Function1 function) {
        super(index, function);
    }
}
