package util

import android.content.Context
import extensions.isNetworkAvailable

/** Whether the device has a network that reaches the internet. */
fun Context.isOnline(): Boolean = isNetworkAvailable()
