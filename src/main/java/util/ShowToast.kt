/*
 * requireContext throws IllegalStateException if the fragment is not attached when this is called.
 */
package util

import android.widget.Toast
import androidx.fragment.app.Fragment

/** A short toast with the message. */
fun showToast(fragment: Fragment, message: String) {
    Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
}
