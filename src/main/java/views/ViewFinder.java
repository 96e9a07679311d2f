/*
 * A non-generic Java wrapper over ViewBindings.findChildViewById; callers cast the View themselves
 * and must handle null when no child has the id.
 */
package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The view-binding lookup (androidx.viewbinding.ViewBindings) of the login, profile and settings
 * screens: the child of rootView with this id, or null.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
