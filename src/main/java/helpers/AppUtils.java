package helpers;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * Kotlin's listOf over an array (ArraysKt.asList) under the name the recovered code calls it by.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static <T> List<T> toList(T[] values) {
        return ArraysKt.asList(values);
    }
}
