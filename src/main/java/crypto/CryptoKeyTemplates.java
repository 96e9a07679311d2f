/*
 * Builds the four registry entries for the ChaCha20Poly1305 key type once, when the class is first
 * loaded. The key type info is looked up by type URL and shared between the format entry and the
 * builder entry, while the manager and wrapper entries take classes. CryptoRegistry.register
 * installs all four unless FIPS mode is on.
 */
package crypto;

import internal.KeyBuilderEntry;
import internal.KeyFormatEntry;
import internal.KeyManagerEntry;
import internal.KeyTypeRegistry;
import internal.PrimitiveWrapperEntry;
import prefixes.PrefixFactory;
import types.KeyTypeInfo;

public abstract class CryptoKeyTemplates {

    public static final KeyManagerEntry chaChaKeyManager  ;
    public static final KeyFormatEntry chaChaKeyTemplate  ;
    public static final PrimitiveWrapperEntry chaChaPrimitive  ;
    public static final KeyBuilderEntry chaChaEntry ;

    static  {
        String CHACHA20_POLY1305_TYPE = "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key";
        KeyTypeInfo keyInfo =
                KeyTypeRegistry.lookup(CHACHA20_POLY1305_TYPE);
        chaChaKeyManager = new KeyManagerEntry(ChaCha20Poly1305KeyManager.class);
        chaChaKeyTemplate = new KeyFormatEntry(keyInfo);
        chaChaPrimitive = new PrimitiveWrapperEntry(ChaCha20Poly1305KeyFormat.class);
        PrefixFactory prefixFactory = new PrefixFactory(29);
        chaChaEntry = new KeyBuilderEntry(prefixFactory, keyInfo);

    }
}
