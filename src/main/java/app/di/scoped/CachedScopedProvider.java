/*
 * Caches what a ScopedProvider returns, so the delegate's get runs at most once for each wrapper
 * and later calls return the stored object without taking the lock. instance and provider are
 * volatile and shared between threads. Readers check instance first. Only a thread that still
 * finds the sentinel locks, calls the delegate, stores the result and then drops the delegate
 * reference.
 */
package app.di.scoped;

import inject.InstanceProvider;

public final class CachedScopedProvider implements InstanceProvider {
    /**
     * Sentinel meaning "not computed yet"; because it is a fresh Object, a null from the delegate
     * is cached like any other value and is never mistaken for this marker.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Object instance = UNINITIALIZED;
    public volatile InstanceProvider provider;

    public CachedScopedProvider(ScopedProvider scopedProvider) {
        this.provider = scopedProvider;
    }

    /**
     * Wraps the given provider in a caching one, returning the argument itself when the instanceof
     * test matches.
     */
    public static InstanceProvider of(ScopedProvider scopedProvider) {
        if ((Object) scopedProvider instanceof CachedScopedProvider) {
            return scopedProvider;
        }
        return new CachedScopedProvider(scopedProvider);
    }

    @Override // inject.InstanceProvider
    public final Object get() {
        // Double-checked locking: the delegate is called once, then released.
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                // Checked again under the lock, because another thread may have stored the
                // instance while this one was waiting.
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    Object currentInstance = instance;
                    // synchronized is reentrant, so a delegate that calls back into this get on
                    // the same thread can store a value first; the outer result is accepted only
                    // if it is that same object.
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    instance = result;
                    provider = null;
                }
            }
        }
        return result;
    }
}
