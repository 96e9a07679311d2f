package app.util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The view-binding lookup (androidx.viewbinding.ViewBindings.findChildViewById) under the name the
 * recovered bindings call it by.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static View findView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
