/*
 * Builds a lookup from each Status constant's ordinal to a fixed case number (Loading 1, Success
 * 2, Error 3), so switches on Status keep working if the enum's declaration order changes.
 */
package app.nav;

import com.dortetra.android.data.remote.util.Status;

public abstract class StatusOrdinalMap {
    public static final int[] $SwitchMap$com$dortetra$android$data$remote$util$Status;

    static {
        int[] iArr = new int[Status.values().length];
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
