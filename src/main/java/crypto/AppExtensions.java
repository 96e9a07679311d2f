package crypto;

import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import util.ProfileViewsKt;

/**
 * Kotlin's null checks (kotlin.jvm.internal.Intrinsics) under the name the Java adapters call
 * them by, with the small view helpers those adapters share.
 */
public final class AppExtensions {
    private AppExtensions() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void setIconResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

    /** A profile picture by its stored file name; see util.loadImage. */
    public static void loadImage(ImageView imageView, String image, boolean circle) {
        ProfileViewsKt.loadImage(imageView, image, circle);
    }
}
