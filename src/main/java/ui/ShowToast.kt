/*
 * Builds a short toast in the given context and shows it at once.
 */
package ui

import android.content.Context
import android.widget.Toast

/** A short toast with the server's or the screen's message. */
fun showToast(context: Context, message: String?) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
