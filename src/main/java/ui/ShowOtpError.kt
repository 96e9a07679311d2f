/*
 * Throws IllegalStateException through requireContext when the fragment is not attached.
 */
package ui

import androidx.fragment.app.Fragment

/** Shows why the server refused the one-time code (its own message). */
fun showOtpError(fragment: Fragment, message: String?) {
    showToast(fragment.requireContext(), message)
}
