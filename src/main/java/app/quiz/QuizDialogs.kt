/*
 * Shared feedback for fragments: a server error shows a long toast and may replace an empty list
 * with the error view, a failed request shows the generic toast, and confirm dialogs answer
 * through a callback.
 */
package app.quiz

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.ui.quiz.DialogOptionListener
import com.dortetra.android.R

/**
 * An error the server sent back, shown as a toast. When the screen has nothing to show yet (its
 * list has no adapter), its error view with the retry button takes the list's place.
 */
fun showErrorMessage(fragment: Fragment, message: String?) {
    // A null, empty or whitespace-only message falls back to the generic string, so the toast
    // always has text.
    Toast.makeText(
        fragment.requireContext(),
        if (message.isNullOrBlank()) fragment.getString(R.string.something_went_wrong) else message,
        Toast.LENGTH_LONG
    ).show()
    // Without a view, only the toast is shown.
    val view = fragment.view ?: return
    val list = view.findViewById<RecyclerView>(R.id.recyclerView)
    val error = view.findViewById<View>(R.id.error)
    // A set adapter means the list already shows content, so it stays; a missing list or error
    // view also skips the swap.
    if (list != null && list.adapter == null && error != null) {
        list.visibility = View.GONE
        error.visibility = View.VISIBLE
    }
}

/** A request that failed without an answer: no connection, or the server could not be reached. */
fun showGenericError(context: Context) {
    Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
}

/** Yes hands true to [callback], no hands false. */
fun Fragment.showConfirmDialog(title: String, message: String, callback: (Boolean) -> Unit) {
    AlertDialog.Builder(requireContext())
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(R.string.quiz_yes, DialogOptionListener(1, callback))
        .setNegativeButton(R.string.quiz_no, DialogOptionListener(2, callback))
        .show()
}
