/*
 * Abstract base that extends d_2 without adding any members of its own.
 */
package crypto;

import com.bumptech.glide.d_2;

public abstract class CryptoBaseExtension extends d_2 {}
