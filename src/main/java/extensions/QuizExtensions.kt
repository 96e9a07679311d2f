/*
 * Helpers for the quiz screens: the action bar title, a connectivity check, the notification
 * channel and the error include. @file:JvmName makes Java callers reach these functions as static
 * methods of QuizExtensions. Each call reads the current state again and keeps nothing between
 * calls.
 */
@file:JvmName("QuizExtensions")

package extensions

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dortetra.android.R

/** The action bar shows the quiz's (or exam's) name. */
fun Activity.setQuizTitle(title: String?) {
    (this as? AppCompatActivity)?.supportActionBar?.title = title
}

/** True while the device's active network is connected. */
@Suppress("DEPRECATION")
fun Context.isNetworkAvailable(): Boolean {
    // A missing ConnectivityManager counts as offline instead of throwing.
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
    // activeNetworkInfo is null when there is no network at all, so that case also gives false.
    // The check tells whether a network is connected, not whether a server can be reached.
    return manager.activeNetworkInfo?.isConnected == true
}

/**
 * Another name for isNetworkAvailable, with the same result.
 */
fun Context.isOnline(): Boolean = isNetworkAvailable()

/** The app's notification channel, so the server's notifications can be shown (Android 8+). */
fun Context.startNotifications() {
    // Notification channels exist only from API 26 (O); on older versions this does nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel whose id already exists adds no second channel, so repeated calls are
        // allowed.
        manager.createNotificationChannel(
            NotificationChannel(
                getString(R.string.default_notification_channel_id),
                getString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
        )
    }
}

/**
 * Shows or hides the screen's error include. True when an error that was shown is gone again (the
 * list loaded after all): the caller then retries the loads that failed meanwhile.
 */
fun View.toggleErrorState(show: Boolean): Boolean {
    // If this view has no error include, there is nothing to toggle and the result is false.
    val error = findViewById<View>(R.id.error) ?: return false
    // Example: visible with show false gives true. Hidden with show false, or any call with show
    // true, gives false.
    val wasShown = error.visibility == View.VISIBLE
    error.visibility = if (show) View.VISIBLE else View.GONE
    return wasShown && !show
}
