/*
 * Table from Status ordinals to case numbers: Loading 1, Success 2, Error 3.
 */
package app.competition.support;

import com.dortetra.android.data.remote.util.Status;

// Maps each Status constant to the case index used when switching on it.
public abstract class StatusSwitchMapM {
    public static final int[] $SwitchMap$com$dortetra$android$data$remote$util$Status;

    static {
        // The array is sized from values() so every ordinal fits; each store is guarded, so a
        // constant absent at run time just leaves a 0.
        int[] is = new int[Status.values().length];
        try {
            is[Status.Loading.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Status.Success.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Status.Error.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dortetra$android$data$remote$util$Status = is;
    }
}
