package o1;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * A LiveData observer that hands each value to a Kotlin function (as Kotlin does for a function
 * passed as an Observer). The index names the call site and selects nothing.
 */
public final class j_2 implements Observer<Object> {
    public final int index;
    public final Function1 function;

    public j_2(int index, Function1 function) {
        this.index = index;
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
