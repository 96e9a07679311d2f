/*
 * Deletes a file or a whole directory tree. The result is false if any part could not be removed,
 * and the rest may already be gone by then.
 */
package io;

import java.io.File;

import kotlin.io.FilesKt;

/**
 * Kotlin's File.deleteRecursively (kotlin.io.FilesKt) for Java callers.
 */
public final class FileUtils {
    private FileUtils() {
    }

    public static boolean deleteRecursively(File file) {
        return FilesKt.deleteRecursively(file);
    }
}
