/*
 * Static forwarders to two Hilt calls used by the injecting fragment base.
 */
package b7;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

/**
 * Two Hilt helpers of the injecting fragment base (HiltFragmentBase): the get-context fix flag and the state check.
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
        // Throws IllegalStateException carrying the message when expression is false.
        Preconditions.checkState(expression, message);
    }
}
