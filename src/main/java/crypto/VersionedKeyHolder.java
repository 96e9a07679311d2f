/*
 * KeyClassHolder that also stores an integer version given at construction.
 */
package crypto;

import internal.KeyClassHolder;

public final class VersionedKeyHolder extends KeyClassHolder {
    public final int version;
    public VersionedKeyHolder(int version, Class<?> type) {
        super(type);
        this.version = version;
    }
}
