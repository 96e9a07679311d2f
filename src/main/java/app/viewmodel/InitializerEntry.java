package app.viewmodel;

import ka.l_2;
import w0.a_2;

/**
 * Pairs a view model class with the block that creates it.
 */
public final class InitializerEntry {

    public final Class modelClass;
    /**
     * The factory invokes this block with the creation extras.
     */
    public final l_2 initializer;

    public InitializerEntry(Class modelClass, a_2 initializer) {
        this.modelClass = modelClass;
        this.initializer = initializer;
    }
}
