/*
 * Shows a fixed English text in a short toast. It is not a string resource, so it is never
 * translated.
 */
package extensions

import android.content.Context
import android.widget.Toast

/** Tells the user the request failed (no connection or a server fault). */
fun Context.showErrorMessage() {
    Toast.makeText(this, "Something went wrong. Check your connection and try again", Toast.LENGTH_SHORT).show()
}
