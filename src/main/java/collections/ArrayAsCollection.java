package collections;

import java.util.AbstractList;

/**
 * Kotlin's read-only list view over an array (kotlin.collections.ArrayAsCollection, internal to the standard
 * library) under the name the recovered code uses.
 */
public final class ArrayAsCollection<T> extends AbstractList<T> {
    public final T[] values;
    public final boolean isVarargs;

    public ArrayAsCollection(T[] values, boolean isVarargs) {
        this.values = values;
        this.isVarargs = isVarargs;
    }

    @Override
    public T get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
