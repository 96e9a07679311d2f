package app.observer

import androidx.lifecycle.Observer

/**
 * A LiveData observer that hands each value to a result handler. The number names the call site
 * and changes nothing.
 */
class ObserverCallback(
    val kind: Int,
    private val callback: Function1<*, *>
) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (callback as (Any?) -> Any?).invoke(value)
    }
}
