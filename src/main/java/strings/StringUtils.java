package strings;

import kotlin.text.StringsKt;

/**
 * Kotlin's CharSequence.trim() (kotlin.text.StringsKt) under the name the sign-up helper calls it
 * by.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
