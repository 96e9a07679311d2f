package app.main

import android.util.Log
import app.di.SwitchingCallback
import app.update.ForceUpdateCheck
import com.dortetra.android.data.remote.response.NoticeResponse
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.data.remote.util.Status
import com.dortetra.android.main.MainActivity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import kotlin.jvm.internal.Lambda

/**
 * One handler class serves several callbacks. With id 0 the argument must be a Result, with id 1 a
 * String, and with any other id a Boolean. A mismatched type throws ClassCastException.
 */
internal class MainResultHandler(
    private val context: MainActivity,
    private val id: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when(id) {
            0 -> {
                p0 as Result<*>
                when(p0.status){
                    Status.Success -> {
                        p0.source?.let {
                            it as NoticeResponse
                            it.versionCode?.let { versionCode ->
                                // Shared update component, created once per process
                                val component = synchronized(b7.b_2::class.java) {
                                    // The null check runs inside the lock, so only the first
                                    // caller builds the component and every later caller reuses
                                    // the stored one.
                                    if (b7.b_2.a == null) {
                                        val builder = v6.i_2(null)
                                        val contextModule = h.a_2(context.applicationContext ?: context, 12)
                                        builder.b = contextModule
                                        b7.b_2.a = n3.h_2(contextModule)
                                    }
                                    b7.b_2.a
                                }
                                val appUpdateManager = (component.h as c7.c_2).zza() as b7.e_2
                                val packageName = appUpdateManager.b.packageName
                                val logger = b7.h_2.e
                                val updateService = appUpdateManager.a
                                val serviceConnection = updateService.a
                                val task: Task<Any?>
                                // With no connection, the task fails with code -9 and no request
                                // is posted. Only a success listener is attached, so
                                // ForceUpdateCheck never runs in that case.
                                if (serviceConnection == null) {
                                    // The update service is not available on this device
                                    val args = arrayOf<Any?>(-9)
                                    if (Log.isLoggable("PlayCore", Log.ERROR)) {
                                        Log.e("PlayCore", c7.k_2.b(logger.b, "onError(%d)", *args))
                                    }
                                    task = Tasks.forException(d7.a_2(-9))
                                } else {
                                    logger.a("requestUpdateInfo(%s)", packageName)
                                    val source = TaskCompletionSource<Any?>()
                                    val request = c7.o_2(updateService, source, packageName, source)
                                    val post = c7.o_2(serviceConnection, source, source, request)
                                    // The request runs on the connection's handler. The task
                                    // completes only when that request sets the shared completion
                                    // source.
                                    serviceConnection.a().post(post)
                                    task = source.task
                                }
                                task.addOnSuccessListener(
                                    SwitchingCallback(ForceUpdateCheck(versionCode, context), 3)
                                )
                            }
                            // Telegram and pricing overwrite their stored values only when they
                            // are non-null. The subscribed flag is written on every successful
                            // response.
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
                            context.preferenceManager.putBoolean(
                                "subscribed",
                                it.subscribed
                            )
                        }
                    }
                    else -> { null }
                }
            }
            // Only the exact string "invalid" starts the notification permission request. Any
            // other string does nothing.
            1 -> if (p0 as String == "invalid") {
                context.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
            }
            else -> {
                p0 as Boolean
                // Only true starts observing the view model. False is ignored.
                if (p0) {
                    context.observeMainViewModel()
                }
            }
        }
    }
}
