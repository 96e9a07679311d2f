/*
 * Context extensions over the application's preference manager: one reads the login flag, the
 * other resets the badge. clearBadge first removes the stored count. It then walks from the given
 * context to its activity, so the menu is redrawn even when a wrapped context is passed.
 */
package extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import com.dortetra.android.Dortetra

/** Whether a user is signed in (the "isLoggedIn" flag in the app's encrypted preferences). */
val Context.isLoggedIn: Boolean
    get() = (applicationContext as Dortetra).preferenceManager.getBoolean("isLoggedIn")

/**
 * Clears the count of unread pushed notifications ("badge") and redraws the host activity's menu, which shows it.
 */
fun Context.clearBadge() {
    // applicationContext must be the app's own Application subclass; otherwise the cast throws
    // ClassCastException.
    val prefs = (applicationContext as Dortetra).preferenceManager
    (prefs.editor as SharedPreferences.Editor).remove("badge").apply()
    var context: Context? = this
    // Unwraps ContextWrapper layers until it reaches an Activity or a context that is not a
    // wrapper. From an application context no Activity is found, and no menu is invalidated.
    while (context is ContextWrapper && context !is Activity) {
        context = context.baseContext
    }
    (context as? Activity)?.invalidateOptionsMenu()
}
