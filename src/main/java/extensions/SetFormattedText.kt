/*
 * Fills the format with String.format in the device's default locale. A format that needs more
 * than one argument throws.
 */
package extensions

import android.widget.TextView

/** Sets the text to the format filled with the argument (for example a notice naming the phone). */
fun TextView.setFormattedText(format: String, arg: Any?) {
    text = String.format(format, arg)
}
