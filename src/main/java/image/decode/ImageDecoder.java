/*
 * Pairs a handles test with a decode that yields a g0_2 at a requested size.
 */
package image.decode;

import java.io.IOException;

import p2.g0_2;

public interface ImageDecoder {
    g0_2 decode(Object source, int width, int height, Options options) throws IOException;

    boolean handles(Object source, Options options) throws IOException;
}
