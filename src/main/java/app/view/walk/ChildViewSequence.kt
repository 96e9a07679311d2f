package app.view.walk

import android.view.ViewGroup
import kotlin.sequences.SequenceScope
import kotlin.sequences.sequence

// Yields every child in order, descending into nested groups right after each group.
suspend fun SequenceScope<android.view.View?>.ChildViewSequence(parent: ViewGroup) {
  for (i in 0 until parent.childCount) {
    val childView = parent.getChildAt(i)
    yield(childView)
    if (childView is ViewGroup) {
      // The subtree walk is lazy and runs only when the consumer pulls past this group.
      yieldAll(sequence { ChildViewSequence(childView) })
    }
  }
}
