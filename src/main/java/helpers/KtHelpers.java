package helpers;

/**
 * Kotlin's null checks (kotlin.jvm.internal.Intrinsics) under the name the recovered listeners use.
 */
public final class KtHelpers {
    private KtHelpers() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
