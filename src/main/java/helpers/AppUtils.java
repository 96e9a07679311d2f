/*
 * Static bridges from Java to Kotlin, Navigation and Hilt calls. Each method passes its arguments
 * on unchanged, returns the library's result and keeps no state.
 */
package helpers;

import android.content.Context;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * Small helpers: Kotlin's listOf over an array (ArraysKt.asList), Navigation.findNavController and the two Hilt
 * checks of the study fragments.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /** Navigation.findNavController(view). */
    public static NavController findNavController(View view) {
        return Navigation.findNavController(view);
    }

    /**
     * ArraysKt.asList gives a fixed-size list backed by the array. A write to either shows in the
     * other, and adding or removing elements fails.
     */
    public static <T> List<T> toList(T[] values) {
        return ArraysKt.asList(values);
    }

    /** Hilt's FragmentGetContextFix.isFragmentGetContextFixDisabled, for the hand-written Hilt fragments. */
    public static boolean isGetContextFixDisabled(Context context) {
        // Reads, from the given context, whether Hilt's fragment getContext fix is turned off.
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    /** Hilt's Preconditions.checkState. */
    public static void checkState(boolean expression, String message) {
        // Throws IllegalStateException with the message when expression is false; otherwise does
        // nothing.
        Preconditions.checkState(expression, message);
    }
}
