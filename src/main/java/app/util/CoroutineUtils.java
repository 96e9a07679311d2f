/*
 * Static forwarder to ViewBindings.findChildViewById.
 */
package app.util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBindings.findChildViewById under the name the view bindings of app.binding use.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /**
     * Returns null when no view with the id is found.
     */
    public static View findView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
