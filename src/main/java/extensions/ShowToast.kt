/*
 * Short toast from a fragment. requireContext throws IllegalStateException when the fragment is
 * not attached.
 */
package extensions

import android.widget.Toast
import androidx.fragment.app.Fragment

/** A short toast with the server's message, from a fragment. */
fun Fragment.showToast(message: String?) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}
