/*
 * Gives Java callers one static call to get the NavController for a fragment.
 */
package app.core

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** Navigation-fragment's findNavController under the name the profile handlers call it by. */
object FlowConversions {
    /**
     * Makes navController a real static method on FlowConversions.
     */
    @JvmStatic
    fun navController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
