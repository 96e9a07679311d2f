/*
 * Declares a yes-or-no test on an object and a file under given Options.
 */
package image.decode;

import java.io.File;

public interface FileTypeChecker {
    boolean handles(Object obj, File file, Options options);
}
