/*
 * Short-toast helper for fragments.
 */
package app.util

import android.widget.Toast
import androidx.fragment.app.Fragment

/** A short toast with the message, from a fragment. */
fun Fragment.showToast(message: String) {
    // requireContext throws if the fragment is not attached.
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}
