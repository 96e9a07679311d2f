/*
 * Haptic feedback through the view; the system may skip it when haptics are turned off.
 */
package extensions

import android.view.HapticFeedbackConstants
import android.view.View

/** A short tap of haptic feedback on this view. */
fun View.vibrate() {
    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
}
