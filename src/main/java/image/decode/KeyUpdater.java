/*
 * Declares the callback Options uses to feed one option's key bytes and value into a
 * MessageDigest.
 */
package image.decode;

import java.security.MessageDigest;

public interface KeyUpdater {
    void updateKey(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
