package crypto;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks (kotlin.jvm.internal.Intrinsics) under the short name the recovered code calls them by.
 */
public final class i_2 {
    private i_2() {
    }

    /** Intrinsics.checkNotNullParameter. */
    public static void q(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Intrinsics.checkNotNullExpressionValue. */
    public static void p(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.checkNotNull. */
    public static void m(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException. */
    public static void c1(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    /** ImageView.setImageResource (a home tile's icon). */
    public static void O0(android.widget.ImageView view, int resource) {
        view.setImageResource(resource);
    }

    /** Loads the image at the address into the view (extensions.loadImage; the int selects nothing). */
    public static void v0(android.widget.ImageView view, String url, int flags) {
        extensions.LoadImageKt.loadImage(view, url, flags);
    }
}
