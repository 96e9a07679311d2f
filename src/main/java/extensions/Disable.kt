/*
 * Turns off taps and input by clearing isEnabled; nothing here turns them back on.
 */
package extensions

import android.view.View

/** Stops the view taking taps (a submit already sent). */
fun View.disable() {
    isEnabled = false
}
