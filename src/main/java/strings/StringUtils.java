/*
 * Trims Kotlin whitespace from both ends of the text, so " ab " becomes "ab"; spaces inside the
 * text stay.
 */
package strings;

import kotlin.text.StringsKt;

/**
 * Kotlin's CharSequence.trim() (kotlin.text.StringsKt) for the sign-up, answer and payment fields.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
