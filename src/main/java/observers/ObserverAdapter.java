/*
 * Adds no behavior of its own. The constructor passes kind and function to ObserverWrapper, whose
 * final onChanged does the forwarding.
 */
package observers;

import kotlin.jvm.functions.Function1;

/**
 * A LiveData observer that hands each value to a function (a result handler of a screen): an
 * ObserverWrapper. The number names the call site and changes nothing.
 */
public final class ObserverAdapter extends ObserverWrapper {
    public ObserverAdapter(int kind, Function1<?, ?> function) {
        super(kind, function);
    }
}
