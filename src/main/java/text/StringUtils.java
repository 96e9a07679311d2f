package text;

import kotlin.text.StringsKt;

/**
 * Kotlin's String.trim() (StringsKt.trim) under the name the recovered listeners use.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static CharSequence trim(String value) {
        return StringsKt.trim((CharSequence) value);
    }
}
