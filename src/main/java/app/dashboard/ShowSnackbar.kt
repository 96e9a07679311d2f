/*
 * Unwraps ContextWrapper layers until an Activity is found, then shows the long refresh-failed
 * snackbar on its content view.
 */
package app.dashboard

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.dortetra.android.R
import com.google.android.material.snackbar.Snackbar

/** Tells the user the dashboard could not be refreshed, in a snackbar over the host activity's content. */
internal fun Context.showSnackbar() {
    var context: Context? = this
    while (context is ContextWrapper && context !is Activity) {
        context = context.baseContext
    }
    // An application or other non-activity context ends the walk without an Activity, and nothing
    // is shown.
    val activity = context as? Activity ?: return
    Snackbar.make(activity.findViewById(android.R.id.content), R.string.refresh_failed, Snackbar.LENGTH_LONG).show()
}
