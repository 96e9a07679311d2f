package format;

/**
 * Kotlin's string templates joining three parts (as "Physics • 2020"), under the name the click
 * listeners call them by.
 */
public final class StringAppender {
    private StringAppender() {
    }

    public static String join(Object first, String separator, Object second) {
        return first + separator + second;
    }
}
