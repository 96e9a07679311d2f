/*
 * Extends FileTypeChecker with a method returning an int type for given Options.
 */
package image.decode;

public interface ImageTypeParser extends FileTypeChecker {
    int getType(Options options);
}
