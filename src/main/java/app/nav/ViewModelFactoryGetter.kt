package app.nav

import androidx.fragment.app.Fragment
import androidx.lifecycle.c2_2
import app.callbacks.j_2
import app.data.i_2

class ViewModelFactoryGetter(
  private val fragment: Fragment,
  private val entry: Lazy<j_2>,
) : () -> c2_2 {
  /**
   * requireActivity throws unless the fragment is attached, so invoke only after attachment.
   */
  override fun invoke(): c2_2 {
    return i_2.h(
        fragment.requireActivity(), entry.value)
  }
}
