/*
 * Opens ForceUpdateActivity and closes the main activity when Play reports an update as available
 * (updateAvailability 2) and the given versionCode is above 16.
 */
package app.update

import android.content.Intent
import com.google.android.play.core.appupdate.AppUpdateInfo as UpdateStatus
import com.dortetra.android.forceupdate.ForceUpdateActivity
import com.dortetra.android.main.MainActivity

class ForceUpdateCheck(
    private val versionCode: Int,
    private val activity: MainActivity,
) : (UpdateStatus) -> Unit {
    override fun invoke(status: UpdateStatus) {
        status.updateAvailability().let {
            if (it == 2 && versionCode > 16) {
                // Skips the launch when the activity is already finishing.
                if (!activity.isFinishing) {
                    activity.startActivity(Intent(activity, ForceUpdateActivity::class.java))
                    activity.finish()
                }
            }
        }
    }
}
