/*
 * Declares reading an int orientation through an f_2 parser; FileImageParser implements it.
 */
package image.decode;

import java.io.IOException;

import image.decode.f_2;

public interface OrientationReader {
    int getOrientation(f_2 parser) throws IOException;
}
