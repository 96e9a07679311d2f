/*
 * Shows a fixed English message in a short toast, not a string resource.
 */
package ui

import android.content.Context

/** Tells the user a request did not reach the server (no connection, time-out, server fault). */
fun showNetworkError(context: Context) {
    showToast(context, "Check your internet connection and try again")
}
