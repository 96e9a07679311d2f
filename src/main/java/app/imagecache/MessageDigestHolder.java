/*
 * Pairs a MessageDigest with its own StateVerifier so the digest can be kept in a pool of Poolable
 * objects; getVerifier exposes that verifier.
 */
package app.imagecache;

import app.pool.Poolable;
import app.pool.StateVerifier;

import java.security.MessageDigest;

public final class MessageDigestHolder implements Poolable {
    public final MessageDigest digest;
    public final StateVerifier pool;

    public MessageDigestHolder(MessageDigest messageDigest) {
        this.pool = new StateVerifier();
        this.digest = messageDigest;
    }

    @Override
    public final StateVerifier getVerifier() {
        return this.pool;
    }
}
