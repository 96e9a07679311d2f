/*
 * Generic form of the same lookup: the result is cast to whatever View type the caller assigns, so
 * a mismatched type fails at that call site.
 */
package viewutils;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The view-binding child lookup (androidx.viewbinding.ViewBindings) of the study screens.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
