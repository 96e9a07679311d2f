/*
 * Registers the AEAD provider and key types with the shared registries by running register from
 * the static initializer when the class loads. register always installs the provider, the config,
 * key types 0 and 3, and the AES-CTR-HMAC entries; in FIPS mode it stops there. Otherwise it adds
 * key type 2 with the AuthRepository entries. It adds key type 4 with the CacheRepository entries
 * only if an AES/GCM-SIV cipher can be obtained. It then adds key type 5 with the ChaCha20Poly1305
 * entries, and types 6, 7 and 8 with the XChaCha20 entries.
 */
package crypto;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import config.ConfigRegistry;
import fips.FipsPolicy;
import internal.PrimitiveRegistry;
import primitives.Registry;

public abstract class CryptoRegistry {
    static {
        new KeyTypeEntry(0);
        new KeyTypeEntry(3);
        new KeyTypeEntry(4);
        new KeyTypeEntry(2);
        new KeyTypeEntry(6);
        new KeyTypeEntry(7);
        new KeyTypeEntry(5);
        new KeyTypeEntry(8);

        // A GeneralSecurityException here becomes ExceptionInInitializerError, so loading the
        // class fails and later uses of it raise NoClassDefFoundError.
        try {
            register();
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
    public static void register() throws GeneralSecurityException{
       Registry.registerProvider(AeadKeyManagerProvider.instance);
       ConfigRegistry.init();
     Registry.registerKeyType(new KeyTypeEntry(0), true);
     Registry.registerKeyType(new KeyTypeEntry(3), true);
        // Each template group is registered as manager, format, wrapper and builder, in that
        // order, here and below.
        PrimitiveRegistry.instance.registerKeyManager(AesCtrHmacTemplates.keyManager);
        PrimitiveRegistry.instance.registerKeyFormat(AesCtrHmacTemplates.keyFormat);
        PrimitiveRegistry.instance.registerPrimitiveWrapper(AesCtrHmacTemplates.primitiveWrapper);
        PrimitiveRegistry.instance.registerKeyBuilder(AesCtrHmacTemplates.keyBuilder);
        // Only the FIPS-compatible key types are registered in FIPS mode.
        if (FipsPolicy.isEnabled()) {
            return;
        }
        Registry.registerKeyType(new KeyTypeEntry(2), true);
        PrimitiveRegistry.instance.registerKeyManager(AuthRepository.keyManager);
        PrimitiveRegistry.instance.registerKeyFormat(AuthRepository.keyFormat);
        PrimitiveRegistry.instance.registerPrimitiveWrapper(AuthRepository.primitiveWrapper);
        PrimitiveRegistry.instance.registerKeyBuilder(AuthRepository.keyBuilder);
        boolean gcmSivAvailable = false;
        // Probes for GCM-SIV support: Cipher.getInstance throws when no installed provider offers
        // that transformation, which leaves the flag false.
        try {
            Cipher.getInstance("AES/GCM-SIV/NoPadding");
            gcmSivAvailable = true;
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            // GCM-SIV is not supported by the installed providers.
        }
        if (gcmSivAvailable) {
            Registry.registerKeyType(new KeyTypeEntry(4), true);
            PrimitiveRegistry.instance.registerKeyManager(CacheRepository.keyManager);
            PrimitiveRegistry.instance.registerKeyFormat(CacheRepository.keyFormat);
            PrimitiveRegistry.instance.registerPrimitiveWrapper(CacheRepository.primitiveWrapper);
            PrimitiveRegistry.instance.registerKeyBuilder(CacheRepository.keyBuilder);
        }
        // ChaCha20Poly1305 needs no probe and is registered whenever FIPS mode is off.
        Registry.registerKeyType(new KeyTypeEntry(5), true);
        PrimitiveRegistry.instance.registerKeyManager(CryptoKeyTemplates.chaChaKeyManager);
        PrimitiveRegistry.instance.registerKeyFormat(CryptoKeyTemplates.chaChaKeyTemplate);
        PrimitiveRegistry.instance.registerPrimitiveWrapper(CryptoKeyTemplates.chaChaPrimitive);
        PrimitiveRegistry.instance.registerKeyBuilder(CryptoKeyTemplates.chaChaEntry);
        // Types 6, 7 and 8 are registered before the XChaCha20 template group that follows.
        Registry.registerKeyType(new KeyTypeEntry(6), true);
        Registry.registerKeyType(new KeyTypeEntry(7), true);
        Registry.registerKeyType(new KeyTypeEntry(8), true);
        PrimitiveRegistry.instance.registerKeyManager(XChaCha20Templates.keyManager);
        PrimitiveRegistry.instance.registerKeyFormat(XChaCha20Templates.keyFormat);
        PrimitiveRegistry.instance.registerPrimitiveWrapper(XChaCha20Templates.primitiveWrapper);
        PrimitiveRegistry.instance.registerKeyBuilder(XChaCha20Templates.keyBuilder);
    }
}
