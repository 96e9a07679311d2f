/*
 * Abstract subclass of CryptoBaseExtension that declares no members.
 */
package crypto;

public abstract class CryptoLegacyBase extends CryptoBaseExtension {
}
