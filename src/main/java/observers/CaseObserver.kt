package observers

import androidx.lifecycle.Observer

/**
 * An Observer that hands each value to a callback object; index names the call site and selects
 * nothing.
 */
class CaseObserver(@JvmField val index: Int, private val callback: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
