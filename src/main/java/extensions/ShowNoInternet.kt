/*
 * Fixed English text in a short toast, separate from the wording of showErrorMessage.
 */
package extensions

import android.content.Context
import android.widget.Toast

/** Tells the user the request did not reach the server. */
fun Context.showNoInternet() {
    Toast.makeText(this, "No internet connection. Check it and try again", Toast.LENGTH_SHORT).show()
}
