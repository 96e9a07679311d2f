/*
 * A b_2 map that caches its hashCode. It sets the cache back to 0 before clear, put and the
 * overridden i, j and k, so the next hashCode call recomputes.
 */
package app.io;

import p.b_2;

public final class HashCachedMap extends b_2 {
    // Cached hashCode(); 0 means not computed yet, cleared on every mutation.
    public int cachedHash;

    protected HashCachedMap() {
        super(null);
    }

    @Override
    public final void clear() {
        // The reset comes before the super call, so the cache is already dropped even if that call
        // throws.
        this.cachedHash = 0;
        super.clear();
    }

    @Override
    public final int hashCode() {
        // A map whose real hash is 0 looks uncomputed and is hashed again on every call; the value
        // returned is still correct.
        if (this.cachedHash == 0) {
            this.cachedHash = super.hashCode();
        }
        return this.cachedHash;
    }

    @Override
    public final void i(b_2 other) {
        this.cachedHash = 0;
        super.i(other);
    }

    @Override
    public final Object j(int index) {
        this.cachedHash = 0;
        return super.j(index);
    }

    @Override
    public final Object k(int index, Object value) {
        this.cachedHash = 0;
        return super.k(index, value);
    }

    @Override
    public final Object put(Object key, Object value) {
        this.cachedHash = 0;
        return super.put(key, value);
    }
}
