/*
 * Builds the same ordinal-to-case table as StatusOrdinalMap: Loading maps to 1, Success to 2 and
 * Error to 3, and any slot not set stays 0.
 */
package app.nav;

import com.dortetra.android.data.remote.util.Status;

public abstract class StatusOrdinalMapCopy {
    public static final int[] $SwitchMap$com$dortetra$android$data$remote$util$Status;

    static {
        int[] iArr = new int[Status.values().length];
        // Each store has its own try, so a constant missing at run time only leaves its own slot
        // at 0.
        try {
            iArr[Status.Loading.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Status.Success.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Status.Error.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$dortetra$android$data$remote$util$Status = iArr;
    }
}
