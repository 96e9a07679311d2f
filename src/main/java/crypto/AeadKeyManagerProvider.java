/*
 * Factory for the Aead primitive that wraps each set passed to create in a MultiKeyAead.
 * CryptoRegistry registers its single shared instance, and MultiKeyAead logs failed prefixed
 * decryptions through its logger.
 */
package crypto;

import java.util.logging.Logger;

import androidx.emoji2.text.t_2;
import primitives.Aead;
import primitives.PrimitiveFactory;

public final class AeadKeyManagerProvider implements PrimitiveFactory {
  public static final Logger logger =
      Logger.getLogger(AeadKeyManagerProvider.class.getName());

  public static final AeadKeyManagerProvider instance = new AeadKeyManagerProvider();

  @Override
  public Class<Aead> getPrimitiveClass() {
    return Aead.class;
  }

  @Override
  public Class<Aead> getKeyClass() {
    return Aead.class;
  }

  @Override
  public Object create(t_2 aeadPrimitiveSet) {
    return new MultiKeyAead(aeadPrimitiveSet);
  }

}
