/*
 * Throws IllegalStateException when the fragment has no navigation host. Null arguments open the
 * destination without any.
 */
package util

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Opens the destination (or action) with the arguments from the fragment's navigation graph. */
fun navigateTo(fragment: Fragment, id: Int, arguments: Bundle?) {
    fragment.findNavController().navigate(id, arguments)
}
