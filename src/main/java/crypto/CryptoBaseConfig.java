/*
 * Abstract base whose only behavior is calling its superclass constructor with 0.
 */
package crypto;

import com.bumptech.glide.c_2;

public abstract class CryptoBaseConfig extends c_2 {

  protected CryptoBaseConfig() {
    super(0);
  }
}
