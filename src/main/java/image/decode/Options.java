/*
 * Holds the values chosen for Option keys and hashes them into a MessageDigest; equality and hash
 * code come from values alone.
 */
package image.decode;

import java.security.MessageDigest;

import image.decode.k_2;

public final class Options implements k_2 {
    public final g3.c_2 values = new g3.c_2();

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    public final Object get(Option option) {
        g3.c_2 map = this.values;
        // An option missing from the map yields its own value, so an unset option reads as its
        // default.
        return map.containsKey(option) ? map.getOrDefault(option, null) : option.value;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Options{values=" + this.values + '}';
    }

    @Override // n2.k_2
    public final void a(MessageDigest messageDigest) {
        // Walks the entries by position from 0 up to values.c, so the digest follows the stored
        // order. Each option's key bytes are encoded once with k_2.a and cached on the Option.
        for (int i = 0; i < this.values.c; i++) {
            Option option = (Option) this.values.h(i);
            Object value = this.values.l(i);
            KeyUpdater keyUpdater = option.updater;
            if (option.cachedKeyBytes == null) {
                option.cachedKeyBytes = option.key.getBytes(k_2.a);
            }
            keyUpdater.updateKey(option.cachedKeyBytes, value, messageDigest);
        }
    }
}
