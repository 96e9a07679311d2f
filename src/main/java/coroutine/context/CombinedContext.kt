/*
 * Stores coroutine context elements as a chain where each node holds one element and a left
 * context. Lookups start at the newest node and move left, while fold visits elements from the
 * leftmost.
 */
package coroutine.context

import java.io.Serializable

internal class CombinedContext(
    private val element: Element,
    private val left: CoroutineContext
) : CoroutineContext, Serializable {
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    /**
     * Walks the chain in a loop instead of recursing, checking each node's element and falling
     * back to the final non-combined left.
     */
    override fun <E : Element> get(key: Key<E>): E? {
        var combinedContext: CombinedContext = this
        while (true) {
            combinedContext.element[key]?.let { return it }
            val next = combinedContext.left
            if (next is CombinedContext) {
                combinedContext = next
                continue
            }
            return next[key]
        }
    }

    override fun minusKey(key: Key<*>): CoroutineContext {
        // A match here drops only this node; an unchanged left side reuses this node, and an
        // emptied left side leaves the element alone.
        element[key]?.run { return left }
        val minusKey = left.minusKey(key)
        return when {
            minusKey === left -> this
            minusKey === EmptyCoroutineContext -> element
            else -> CombinedContext(element, minusKey)
        }
    }

    /**
     * Returns the number of elements in this context.
     */
    private fun size(): Int {
        var cur = left
        // Counting starts at 2 for this node's element plus the final plain left, so
        // CombinedContext(a, CombinedContext(b, c)) walks one extra node and returns 3.
        var result = 2
        while (true) {
            if (cur !is CombinedContext) return result
            result++
            cur = cur.left
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext || other.size() != this.size()) return false
        var cur = this
        while (true) {
            val element = cur.element
            if (other[element.key] != element) return false
            val next = cur.left
            if (next !is CombinedContext) return other[(next as Element).key] == next
            cur = next
        }
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"
}
