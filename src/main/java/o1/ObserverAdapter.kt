package o1

import androidx.lifecycle.Observer

/**
 * An Observer that hands each value to a callback object; index is the merged class's case number
 * and selects nothing here.
 */
class ObserverAdapter(@JvmField val index: Int, private val callback: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
