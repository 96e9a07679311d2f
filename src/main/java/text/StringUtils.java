package text;

import kotlin.text.StringsKt;

/**
 * Kotlin's String.trim() (StringsKt.trim) for the answer and payment fields.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static CharSequence trim(String value) {
        return StringsKt.trim(value);
    }
}
