/*
 * Serves as a single-argument callback for MainActivity, and the id picks its behaviour. Id 0
 * handles a notice Result, id 1 handles a permission status string, and any other id handles a
 * Boolean readiness flag. Each branch casts its argument, so a value of the wrong type throws
 * ClassCastException.
 */
package app.main

import app.di.SwitchingCallback
import app.update.ForceUpdateCheck
import com.dortetra.android.data.remote.response.NoticeResponse
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.data.remote.util.Status
import com.dortetra.android.main.MainActivity
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import kotlin.jvm.internal.Lambda

internal class MainResultHandler(
    private val context: MainActivity,
    private val id: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when(id) {
            0 -> {
                p0 as Result<*>
                // Any status other than Success, such as loading or error, does nothing.
                when(p0.status){
                    Status.Success -> {
                        // A null source skips the update check and every preference write.
                        p0.source?.let {
                            it as NoticeResponse
                            // Without a versionCode no update check is started.
                            it.versionCode?.let { versionCode ->
                                // Play's in-app update service answers whether an update is
                                // available. Only a success listener is attached, so ForceUpdateCheck
                                // never runs when the request fails.
                                val task = AppUpdateManagerFactory.create(context).appUpdateInfo
                                task.addOnSuccessListener(
                                    SwitchingCallback(ForceUpdateCheck(versionCode, context), 3)
                                )
                            }
                            // Telegram and pricing are written only when present; a missing field
                            // keeps the previously stored value.
                            it.telegram?.let { telegram ->
                                context.preferenceManager.putString(
                                    "telegram",
                                    telegram
                                )
                            }
                            it.pricing?.let { pricing ->
                                context.preferenceManager.putString(
                                    "pricing",
                                    pricing
                                )
                            }
                            // Unlike the optional fields, subscribed is written on every
                            // successful response, so a false value overwrites an earlier true.
                            context.preferenceManager.putBoolean(
                                "subscribed",
                                it.subscribed
                            )
                        }
                    }
                    else -> { null }
                }
            }
            // Only the exact string "invalid" launches the POST_NOTIFICATIONS request; any other
            // string is ignored.
            1 -> if (p0 as String == "invalid") {
                context.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
            }
            else -> {
                p0 as Boolean
                // False leaves the activity unobserved; only true starts observing the main view
                // model.
                if (p0) {
                    context.observeMainViewModel()
                }
            }
        }
    }
}
