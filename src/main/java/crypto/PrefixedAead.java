/*
 * Envelope AEAD: each encryption creates a fresh data key from the key template. The wrapped
 * primitive encrypts that key, and an Aead built from the key encrypts the data. The result is a
 * 4-byte big-endian length of the encrypted key, then the encrypted key, then the data ciphertext.
 * Decryption parses that layout, unwraps the key with the same primitive and decrypts the rest.
 * Key creation runs under the Registry class lock, and the key's type URL selects both the key
 * manager and the data Aead.
 */
package crypto;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.b0_2;
import com.google.crypto.tink.shaded.protobuf.b_2;

import app.binding.AppComponent;
import core.ConnectionPool;
import kms.AeadImpl;
import parsers.ProtoParser;
import primitives.Aead;
import primitives.KeyManagerHolder;
import primitives.KeyManagerRegistry;
import primitives.Registry;
import proto.KeyData;
import wrappers.KeyProtoWrapper;

public final class PrefixedAead implements Aead {

    public final  Aead primitive;
    public final  KeyData key;
    /**
     * Associated data for wrapping and unwrapping the data key; both sides must pass the same
     * value.
     */
    public static final byte[] emptyBytes = new byte[0];

    public PrefixedAead(final KeyData key, AeadImpl primitive) {
        this.key = key;
        this.primitive = primitive;
    }

    @Override
    public byte[] encrypt(final byte[] plaintext, final byte[] associatedData)
            throws GeneralSecurityException {
        KeyData keyTemplate = key;
        b_2 newKey;
        // Generate a fresh data key from the key template.
        synchronized (Registry.class) {
            String typeUrl = keyTemplate.getTypeUrl();
            KeyManagerHolder holder = ((KeyManagerRegistry) Registry.keyManagerRegistry.get()).getKeyManagerContainer(typeUrl);
            ConnectionPool keyTypeManager = holder.keyManager;
            AppComponent manager = new AppComponent(keyTypeManager, (Class) keyTypeManager.primitiveClass);
            // Key types not marked as allowing new keys are rejected before any key is generated.
            if (!(Boolean) Registry.newKeyAllowedMap.get(keyTemplate.getTypeUrl())) {
                throw new GeneralSecurityException("newKey-operation not permitted for key type " + keyTemplate.getTypeUrl());
            }
            ByteString keyFormatBytes = keyTemplate.getValue();
            try {
                KeyProtoWrapper wrapper = new KeyProtoWrapper(((ConnectionPool) manager.keyTypeManager).keyFactory(), 2);
                b0_2 keyFormat = ((ProtoParser) wrapper.factory).parseKeyFormat(keyFormatBytes);
                ((ProtoParser) wrapper.factory).validateKeyFormat(keyFormat);
                newKey = ((ProtoParser) wrapper.factory).createKey(keyFormat);
            } catch (InvalidProtocolBufferException e) {
                throw new GeneralSecurityException("Failures parsing proto of type "
                        .concat(((Class) ((ConnectionPool) manager.keyTypeManager).keyFactory().keyFormatClass).getName()), e);
            }
        }
        byte[] dataKey = newKey.d();

        byte[] encryptedKey = primitive.encrypt(dataKey, emptyBytes);
        Aead dataAead =
                (Aead) Registry.getPrimitive(
                        key.getTypeUrl(),
                        ByteString.copyFrom(dataKey, 0, dataKey.length),
                        Aead.class);
        byte[] dataCiphertext = dataAead.encrypt(plaintext, associatedData);
        // For a 40-byte encrypted key and a 60-byte data ciphertext, the buffer is 104 bytes and
        // begins 00 00 00 28.
        return ByteBuffer.allocate(encryptedKey.length + 4 + dataCiphertext.length)
                .putInt(encryptedKey.length)
                .put(encryptedKey)
                .put(dataCiphertext)
                .array();
    }

    @Override
    public byte[] decrypt(final byte[] ciphertext, final byte[] associatedData)
            throws GeneralSecurityException {
        try {
            ByteBuffer buffer = ByteBuffer.wrap(ciphertext);
            int length = buffer.getInt();
            // Rejects lengths that are not positive or that exceed the bytes after the header; for
            // a 100-byte input, 96 is the largest allowed. Input under 4 bytes fails in getInt and
            // is mapped by the catch below.
            if (length <= 0 || length > ciphertext.length - 4) {
                throw new GeneralSecurityException("invalid ciphertext");
            }
            byte[] encryptedKey = new byte[length];
            buffer.get(encryptedKey, 0, length);

            // Everything after the encrypted key is data ciphertext. With length 40 in 100 bytes
            // that is bytes 44 to 99, or 56 bytes, while a length of 96 leaves it empty.
            byte[] dataCiphertext = new byte[buffer.remaining()];
            buffer.get(dataCiphertext, 0, buffer.remaining());

            byte[] dataKeyset = primitive.decrypt(encryptedKey, emptyBytes);

            Aead dataAead =
                    (Aead) Registry.getPrimitive(
                            key.getTypeUrl(),
                            ByteString.copyFrom(dataKeyset, 0, dataKeyset.length),
                            Aead.class);

            return dataAead.decrypt(dataCiphertext, associatedData);
        } catch (IndexOutOfBoundsException | BufferUnderflowException | NegativeArraySizeException ex) {
            throw new GeneralSecurityException("invalid ciphertext", ex);
        }
    }
}
