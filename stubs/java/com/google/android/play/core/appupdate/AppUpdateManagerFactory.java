// Stand-in for com.google.android.play:app-update (Play's in-app update service), which needs the Play Store on the
// device. Only what the app calls: AppUpdateManagerFactory.create(context).getAppUpdateInfo().
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    /**
     * This stub ignores the context; Play's factory uses it to reach the Play Store.
     */
    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }
}
