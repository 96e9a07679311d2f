/*
 * Lookup table that turns a Status ordinal into case number 1, 2 or 3 for switch statements over
 * Status.
 */
package app.main;

import com.dortetra.android.data.remote.util.Status;

public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$com$dortetra$android$data$remote$util$Status;

    // Maps each Status ordinal to its switch case index.
    static {
        int[] ordinals = new int[Status.values().length];
        // Each slot has its own try, so a Status constant missing at run time leaves its slot at 0
        // instead of failing the class.
        try {
            ordinals[Status.Loading.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Status.Success.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Status.Error.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dortetra$android$data$remote$util$Status = ordinals;
    }
}
