/*
 * Two static helpers for fragments: one hands a fragment and its default factory to Hilt so view
 * models come from Hilt's factory, the other closes the soft keyboard and drops focus on the
 * activity's window.
 */
package common;

import android.app.Activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt's view-model factory for a fragment, and the screen set-up a full-screen fragment does.
 */
public final class FragmentUtils {
    private FragmentUtils() {
    }

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }

    /** The quiz screen opens with the keyboard of the start form closed. */
    public static void setUpActivity(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Both the focused view and the keyboard service must exist; with no focused view there is
        // no window token to close the keyboard from, so nothing happens.
        if (focus != null && manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            focus.clearFocus();
        }
    }
}
