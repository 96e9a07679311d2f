/*
 * Plain string joins, with no separators added and no checks made.
 */
package text;

/**
 * String concatenation as Kotlin's Intrinsics.stringPlus and string templates do it: the image addresses, the option
 * ids and the exam titles.
 */
public final class StringAppender {
    private StringAppender() {
    }

    public static String buildUrl(String base, String path) {
        // Adds no slash, so the base must already end where the path begins.
        return base + path;
    }

    public static String concat(String first, Object second) {
        // A null second part becomes the text null, so concat("id", null) gives idnull.
        return first + second;
    }

    /** Joins three parts into one string (as "Physics • 2020"). */
    public static String join(Object first, String separator, Object second) {
        return first + separator + second;
    }
}
