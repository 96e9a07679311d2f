/*
 * Fragment and Context helpers for dialogs and toasts: a yes/no AlertDialog that reports the
 * choice through the callback, an OK-only dialog for a server message, and a short toast with
 * fixed text for failures.
 */
package utils

import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/** Asks the question with Yes and No; the callback hears true for Yes and false for No. */
fun Fragment.showConfirmation(title: String, message: String, callback: (Any?) -> Any?) {
    // requireContext throws if the fragment is detached, and the callback's return value is
    // ignored.
    AlertDialog.Builder(requireContext())
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton("Yes") { _, _ -> callback(true) }
        .setNegativeButton("No") { dialog, _ ->
            callback(false)
            dialog.dismiss()
        }
        .show()
}

/** Shows the server's message about a request it refused. */
fun Fragment.showErrorMessage(message: String) {
    AlertDialog.Builder(requireContext())
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}

/** A request failed without an answer from the server. */
fun Context.showGenericError() {
    Toast.makeText(this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show()
}
