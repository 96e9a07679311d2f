/*
 * Same toast as showToast under another name. It also throws through requireContext when the
 * fragment is detached.
 */
package extensions

import android.widget.Toast
import androidx.fragment.app.Fragment

/** A short toast with the message, from a fragment. */
fun Fragment.toast(message: String?) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}
