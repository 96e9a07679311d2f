package text;

/**
 * String concatenation as Kotlin's Intrinsics.stringPlus does it: the image addresses and the option ids.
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
