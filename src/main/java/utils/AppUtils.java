/*
 * Static pass-throughs that let Java code reach Hilt's internal helpers; checkState throws
 * IllegalStateException carrying the message when the expression is false.
 */
package utils;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt's fragment helpers (FragmentGetContextFix, Preconditions.checkState) for the quiz
 * fragments.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /**
     * Reports the library's own flag for the fragment getContext fix.
     */
    public static boolean isGetContextFixDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static void checkState(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
