/*
 * Lookup table from Status ordinal to case number: Loading gives 1, Success 2, Error 3, and any
 * other constant keeps 0.
 */
package app.profile.actions;

import com.dortetra.android.data.remote.util.Status;

public abstract class StatusSwitchMapD {
    public static final int[] $SwitchMap$com$dortetra$android$data$remote$util$Status;

    static {
        int[] iArr = new int[Status.values().length];
        // Each entry is guarded on its own, so a constant missing at runtime throws
        // NoSuchFieldError here and only its slot stays 0.
        try {
            iArr[Status.Loading.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Status.Success.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Status.Error.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$dortetra$android$data$remote$util$Status = iArr;
    }
}
