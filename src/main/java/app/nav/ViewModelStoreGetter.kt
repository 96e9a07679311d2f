/*
 * Returns the ViewModelStore of a lazily resolved back-stack entry, resolving it on first call.
 */
package app.nav

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry as j_2

class ViewModelStoreGetter(
  private val entry: Lazy<j_2>,
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore {
    return entry.value.viewModelStore
  }
}
