/*
 * Gives Java code a static handle on the shared IO dispatcher, read once when the class loads.
 */
package scope;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * kotlinx.coroutines.Dispatchers.IO as a static field, for the Java coroutine launches.
 */
public final class Dispatchers {
    public static final CoroutineDispatcher IO = kotlinx.coroutines.Dispatchers.getIO();

    private Dispatchers() {
    }
}
