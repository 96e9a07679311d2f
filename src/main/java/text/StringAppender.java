package text;

/**
 * Kotlin's string concatenation helper (Intrinsics.stringPlus) under the name the recovered code calls it by.
 */
public final class StringAppender {
    private StringAppender() {
    }

    public static String buildUrl(String base, String path) {
        return base + path;
    }

    public static String concat(String first, Object second) {
        return first + second;
    }
}
