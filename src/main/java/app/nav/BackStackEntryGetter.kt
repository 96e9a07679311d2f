/*
 * Looks up the back-stack entry for destinationId through the fragment's NavController, again on
 * each invocation.
 */
package app.nav

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry as j_2
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController

class BackStackEntryGetter(
  private val fragment: Fragment,
  private val destinationId: Int,
) : () -> j_2 {
  override fun invoke(): j_2 {
    return findNavController(fragment).getBackStackEntry(
        destinationId)
  }
}
