package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The view-binding child lookup (androidx.viewbinding.ViewBindings) under the name the list
 * adapters call it by.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
