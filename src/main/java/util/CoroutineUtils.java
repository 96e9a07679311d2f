/*
 * Java helpers for finding a view-binding child by id and for showing a one-line text dialog. The
 * dialog work is handed to app.coroutine.CoroutineUtils.
 */
package util;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The view-binding child lookup (androidx.viewbinding.ViewBindings) of the bindings and adapters,
 * and the one-line text dialog of the list click handler.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        // Returns null when no child of rootView holds the id; findChildView below does the same
        // lookup.
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** A text dialog prefilled with value; OK hands the entered text to onDone. */
    public static void showInputDialog(Fragment fragment, String title, String value, Function1<? super String, Unit> onDone) {
        // The method reference adapts onDone to the callback type that showEditDialog expects.
        app.coroutine.CoroutineUtils.showEditDialog(fragment, title, value, onDone::invoke);
    }
}
