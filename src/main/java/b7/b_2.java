package b7;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

/**
 * Two Hilt helpers under the short name the recovered fragment code calls them by.
 */
public final class b_2 {
    private b_2() {
    }

    /** FragmentGetContextFix.isFragmentGetContextFixDisabled. */
    public static boolean y(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    /** Preconditions.checkState. */
    public static void c(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
