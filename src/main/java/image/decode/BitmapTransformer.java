/*
 * Declares one method that maps a g0_2 resource and a target size to another g0_2.
 */
package image.decode;

import image.decode.k_2;

import p2.g0_2;

public interface BitmapTransformer extends k_2 {
    g0_2 transform(com.bumptech.glide.f_2 context, g0_2 resource, int width, int height);
}
