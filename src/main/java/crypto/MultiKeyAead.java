/*
 * Aead over a set of keyed primitives. Encryption puts the prefix of the entry read from the set
 * in front of that entry's ciphertext. Decryption first tries each entry matching the ciphertext's
 * 5-byte prefix on the remaining bytes, then each raw entry on the whole ciphertext. It returns
 * the first success and throws only when all of them fail.
 */
package crypto;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

import androidx.emoji2.text.t_2;
import com.bumptech.glide.c_2;

import app.http.MonitoringClient;
import arrays.Bytes;
import common.AppUtils;
import keysets.KeyList;
import primitives.Aead;
import primitives.PrimitiveEntry;

public final class MultiKeyAead implements Aead {
    public final t_2 primitiveSet;
    public MultiKeyAead(t_2 primitiveSet) {
        this.primitiveSet = primitiveSet;
        boolean hasKeys = !((KeyList) primitiveSet.e).entries.isEmpty();
        MonitoringClient defaultMonitor = c_2.o;
        // Both monitor fields end up holding c_2.o whether or not the key list is empty.
        if (hasKeys) {
            c_2.F(primitiveSet);
        }
        this.encryptMonitor = defaultMonitor;
        this.decryptMonitor = this.encryptMonitor;
    }

    public final MonitoringClient encryptMonitor;
    public final MonitoringClient decryptMonitor;
    @Override
    public byte[] encrypt(final byte[] plaintext, final byte[] associatedData)
            throws GeneralSecurityException {
        try {
            byte[] output =
                    Bytes.concat(
                            ((PrimitiveEntry) primitiveSet.c).getPrefix(),
                            ((Aead) ((PrimitiveEntry) primitiveSet.c).primitive).encrypt(plaintext, associatedData));
            return output;
        } catch (GeneralSecurityException e) {
            throw e;
        }
    }

    @Override
    public byte[] decrypt(final byte[] ciphertext, final byte[] associatedData)
            throws GeneralSecurityException {
        // A ciphertext of 5 bytes or fewer skips the prefix lookup and goes straight to the raw
        // entries. For 30 bytes, bytes 0 to 4 form the prefix and the other 25 are decrypted.
        if (ciphertext.length > 5) {
            byte[] prefix = Arrays.copyOf(ciphertext, 5);
            byte[] ciphertextNoPrefix = Arrays.copyOfRange(
                    ciphertext, 5, ciphertext.length);
            // try non-raw keys
            for (PrimitiveEntry entry : (List<PrimitiveEntry>) primitiveSet.b(prefix)) {
                try {
                    byte[] output = ((Aead) entry.primitive).decrypt(ciphertextNoPrefix, associatedData);
                    return output;
                } catch (GeneralSecurityException e) {
                    AeadKeyManagerProvider.logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e);
                }
            }
        }

        // try raw keys
        for (PrimitiveEntry entry : (List<PrimitiveEntry>) primitiveSet.b(AppUtils.RAW_PREFIX)) {
            try {
                // Raw entries receive the full ciphertext, with no prefix bytes stripped.
                byte[] output = ((Aead) entry.primitive).decrypt(ciphertext, associatedData);
                return output;
            } catch (GeneralSecurityException e) {
                // try the next raw key
            }
        }

        // nothing works.
        throw new GeneralSecurityException("decryption failed");
    }


}
