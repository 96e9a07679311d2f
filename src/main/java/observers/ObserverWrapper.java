/*
 * A bridge from LiveData to a Kotlin function. onChanged receives each new value and passes it,
 * unchecked, to the raw Function1. A function with a mismatched parameter type therefore fails
 * with ClassCastException at the first value.
 */
package observers;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * A LiveData observer that hands each value to a Kotlin function. The index names the call site;
 * every one forwards the same way.
 */
public class ObserverWrapper implements Observer<Object> {
    public final int index;
    public final Function1 function;

    public ObserverWrapper(int index, Function1 function) {
        this.index = index;
        this.function = function;
    }

    /**
     * final, so subclasses such as ObserverAdapter cannot change the forwarding. The function's
     * return value is discarded.
     */
    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }
}
