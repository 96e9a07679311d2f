package app.nav

import androidx.fragment.app.Fragment
import app.callbacks.j_2
import va.y_2

class BackStackEntryGetter(
  private val fragment: Fragment,
  private val destinationId: Int,
) : () -> j_2 {
  /**
   * Each call repeats the lookup with destinationId; nothing is cached here.
   */
  override fun invoke(): j_2 {
    return y_2.X(fragment).f(
        destinationId)
  }
}
