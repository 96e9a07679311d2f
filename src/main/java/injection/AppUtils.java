/*
 * Passes on to Hilt's fragment-context flag and its state precondition. These are the same calls
 * as helpers.AppUtils under other names, with no state.
 */
package injection;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

/**
 * The two Hilt helpers the hand-written fragment injection code calls by these names.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /** Hilt's FragmentGetContextFix.isFragmentGetContextFixDisabled. */
    public static boolean isHiltContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    /**
     * Throws IllegalStateException carrying the message when expression is false.
     */
    public static void checkState(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
