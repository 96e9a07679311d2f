/*
 * Yields the given view, including null, then every descendant depth-first when the view is a
 * group.
 */
package app.view.walk

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope
import kotlin.sequences.sequence

suspend fun SequenceScope<View?>.RootViewSequence(view: View?) {
  yield(view)
  if (view is ViewGroup) {
    yieldAll(sequence { ChildViewSequence(view) })
  }
}
