/*
 * Adapts an ActivityResultLauncher into an (Intent) -> Unit, where every kind value launches the
 * Intent through the same launcher.
 */
package app.payment.internal

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

internal class LaunchResultLambda(
  private val kind: Int,
  private val launcher: ActivityResultLauncher<Intent>,
) : (Intent) -> Unit {
  override fun invoke(p1: Intent) = when (kind) {
    0 -> launcher.launch(p1)
    else -> launcher.launch(p1)
  }
}
