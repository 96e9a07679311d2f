/*
 * Builds a Hilt ViewModel factory from the fragment's activity and a back-stack entry, resolving
 * the lazy entry on first invocation.
 */
package app.nav

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider.Factory as c2_2
import androidx.navigation.NavBackStackEntry as j_2
import androidx.hilt.navigation.HiltViewModelFactory

class ViewModelFactoryGetter(
  private val fragment: Fragment,
  private val entry: Lazy<j_2>,
) : () -> c2_2 {
  override fun invoke(): c2_2 {
    return HiltViewModelFactory(
        fragment.requireActivity(), entry.value)
  }
}
