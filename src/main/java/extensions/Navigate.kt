/*
 * Navigates with the fragment's NavController. findNavController throws IllegalStateException when
 * no NavHost encloses the fragment.
 */
package extensions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Opens the destination (or action) of this fragment's graph with the arguments. */
fun Fragment.navigate(id: Int, args: Bundle?) {
    findNavController().navigate(id, args)
}
