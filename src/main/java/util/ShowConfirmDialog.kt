/*
 * Forwards to the Fragment extension in app.quiz, so callers in util reach the same confirm
 * dialog.
 */
package util

import androidx.fragment.app.Fragment
import app.quiz.showConfirmDialog

/** Asks the question with yes and no; the callback gets true for yes and false for no. */
fun showConfirmDialog(fragment: Fragment, title: String, message: String, callback: (Boolean) -> Unit) {
    fragment.showConfirmDialog(title, message, callback)
}
