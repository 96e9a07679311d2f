/*
 * Static Java entry points to Kotlin runtime checks and equality, and to small image and link
 * helpers for rows. None of them keeps state.
 */
package helpers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import util.ProfileViewsKt;

/**
 * Kotlin's null checks and equality (kotlin.jvm.internal.Intrinsics) with the small image and link
 * helpers of the results rows.
 */
public final class KtHelpers {
    private KtHelpers() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        // Throws NullPointerException naming the parameter when value is null.
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        // Throws NullPointerException quoting the expression when value is null.
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        // Null-aware equality: two nulls are equal; otherwise the result is first.equals(second).
        return Intrinsics.areEqual(first, second);
    }

    public static void setImageResource(ImageView view, int resource) {
        view.setImageResource(resource);
    }

    /** A user's picture by the file name the server gave it (a circle when asked). */
    public static void loadImage(ImageView view, String image, boolean circle) {
        ProfileViewsKt.loadImage(view, image, circle);
    }

    /** Opens the link in an app that shows links; without one nothing happens. */
    public static void openUrl(Context context, String url) {
        try {
            // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start the viewer.
            // Uri.parse does not validate the string, so a malformed link only ends up with no
            // matching activity.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // No app shows links on this device.
        }
    }
}
