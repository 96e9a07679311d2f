// Stand-in for com.google.android.play:app-update's AppUpdateManager. There is no store here to ask: the answer is
// that an update is available, so whether the app forces it is decided by the server's latest_version, as the app
// does when Play offers one.
package com.google.android.play.core.appupdate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AppUpdateManager {
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        // 2 is Play's UpdateAvailability.UPDATE_AVAILABLE.
        return Tasks.forResult(new AppUpdateInfo(2));
    }
}
