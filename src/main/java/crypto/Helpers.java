/*
 * Static pass-throughs for screens written in Java: Kotlin's runtime null checks, Hilt's fragment
 * view-model factory, emptying a ConcatAdapter through util.clearAdapters, closing the keyboard
 * and setting text. Nothing here holds state; each call finishes in one step.
 */
package crypto;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import kotlin.jvm.internal.Intrinsics;

import util.ProfileViewsKt;

/**
 * Kotlin's null checks (kotlin.jvm.internal.Intrinsics) with the screen helpers of the notification, payment and
 * settings screens.
 */
public final class Helpers {
    private Helpers() {
    }

    /**
     * Throws when value is null, with name in the message; otherwise it returns.
     */
    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Hilt's fragment view-model factory. */
    public static ViewModelProvider.Factory wrapViewModelFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        // The returned factory lets Hilt create the view models it knows how to inject and leaves
        // the rest to delegate.
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }

    /**
     * A list adapter that outlives its view is emptied before the rows are added again.
     */
    public static void prepareAdapter(ConcatAdapter adapter) {
        ProfileViewsKt.clearAdapters(adapter);
    }

    /** Closes the soft keyboard a previous screen may have left open. */
    public static void prepareActivity(FragmentActivity activity) {
        View focus = activity.getCurrentFocus();
        // Without a focused view there is no window token, so the keyboard is left as it is;
        // hiding goes through the focused view's window token with no flags.
        if (focus != null) {
            InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            keyboard.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Shows a message's text as it came. */
    public static void setText(TextView view, String text) {
        view.setText(text);
    }
}
