/*
 * Returns the value unchanged. If it is null, throws NullPointerException with Dagger's message
 * about a null from a non-@Nullable @Provides method.
 */
package k7;

import dagger.internal.Preconditions;

/**
 * Dagger's provision check (dagger.internal.Preconditions) for the dependency graph.
 */
public final class h_2 {
    private h_2() {
    }

    /** Preconditions.checkNotNullFromProvides: a provided value must not be null. */
    public static <T> T t(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }
}
