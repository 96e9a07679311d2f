/*
 * Subclass of Hilt's FragmentComponentManager that exposes its component and activity lookups
 * under short names and adds no state.
 */
package dagger.hilt.android.internal.managers;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Hilt's FragmentComponentManager with short member names: a() is generatedComponent() and c(context) is
 * findActivity(context).
 */
public class g_2 extends FragmentComponentManager {
    public g_2(Fragment fragment) {
        super(fragment);
    }

    public Object a() {
        return generatedComponent();
    }

    public static Context c(Context context) {
        return findActivity(context);
    }
}
