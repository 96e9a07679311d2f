/*
 * Names one decoding setting by a non-empty key, with a fallback value and a KeyUpdater that
 * Options calls when hashing the setting.
 */
package image.decode;

import android.text.TextUtils;

import app.net.callback.DefaultKeyUpdater;

public final class Option {
    public static final DefaultKeyUpdater defaultUpdater = new DefaultKeyUpdater();
    /**
     * Filled with the encoded key on first use by Options.a and reused for later digests.
     */
    public volatile byte[] cachedKeyBytes;
    public final String key;
    public final Object value;
    public final KeyUpdater updater;

    public Option(String str, Object obj, KeyUpdater keyUpdater) {
        // TextUtils.isEmpty is true for null as well as for a zero-length key, so both are
        // rejected.
        if (!TextUtils.isEmpty(str)) {
            this.key = str;
            this.value = obj;
            this.updater = keyUpdater;
            return;
        }
        throw new IllegalArgumentException("Must not be null or empty");
    }

    /**
     * Takes the value first and the key second; every option built here shares the one default
     * updater.
     */
    public static Option of(Object obj, String str) {
        return new Option(str, obj, defaultUpdater);
    }

    /**
     * Identity rests on the key alone, so two options with the same key but different values or
     * updaters are equal and hash alike.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return strings.StringAppender.appendAndBuild(new StringBuilder("Option{key='"), this.key, "'}");
    }
}
