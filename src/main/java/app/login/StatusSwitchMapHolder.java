/*
 * Maps each Status constant's ordinal to a case number, Loading to 1, Success to 2 and Error to 3,
 * so code can switch over Status values.
 */
package app.login;

import com.dortetra.android.data.remote.util.Status;

public abstract class StatusSwitchMapHolder {
    public static final int[] $SwitchMap$com$dortetra$android$data$remote$util$Status;

    static {
        int[] mapping = new int[Status.values().length];
        try {
            mapping[Status.Loading.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Status.Success.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Status.Error.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dortetra$android$data$remote$util$Status = mapping;
    }
}
