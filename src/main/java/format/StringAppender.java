package format;

/**
 * Joins three parts into one string (as "Physics • 2020"), as a Kotlin string template does.
 */
public final class StringAppender {
    private StringAppender() {
    }

    public static String join(Object first, String separator, Object second) {
        return first + separator + second;
    }
}
