package util

import android.content.Context
import extensions.startNotifications

/** After a list refresh: the app's notification channel, so the server's notifications can show. */
fun Context.showRetry() {
    startNotifications()
}
