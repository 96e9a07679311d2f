/*
 * Fixed-size, read-only List backed directly by an array.
 */
package collections;

import java.util.AbstractList;

/**
 * A read-only list view over an array, as Kotlin's kotlin.collections.ArrayAsCollection (internal to the
 * standard library) is.
 */
public final class ArrayAsCollection<T> extends AbstractList<T> {
    public final T[] values;
    public final boolean isVarargs;

    /**
     * The array is not copied, so writes to it show through the list.
     */
    public ArrayAsCollection(T[] values, boolean isVarargs) {
        this.values = values;
        this.isVarargs = isVarargs;
    }

    /**
     * AbstractList's add, set and remove throw UnsupportedOperationException, which keeps the view
     * read-only.
     */
    @Override
    public T get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
