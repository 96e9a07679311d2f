/*
 * Calls on the returned object all reach one DoubleCheck, which builds the value under a lock on
 * the first call. Later calls return that cached instance.
 */
package h9;

import dagger.internal.DoubleCheck;

/**
 * dagger.internal.DoubleCheck for the dependency graph: a(provider) builds the value once and hands the same
 * instance to every later get().
 */
public final class a_2 {
    private a_2() {
    }

    public static <T> w9.a_2<T> a(w9.a_2<T> provider) {
        return DoubleCheck.provider(provider)::get;
    }
}
