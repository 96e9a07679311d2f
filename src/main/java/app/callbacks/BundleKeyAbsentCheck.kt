/*
 * Reports whether the bundle lacks a given key; both mode branches give the same answer.
 */
package app.callbacks

import android.os.Bundle

class BundleKeyAbsentCheck(
    private val mode: Int,
    private val bundle: Bundle
) : Function1<Any?, Any?> {
    fun isArgAbsent(argName: String): Boolean {
        return when(mode){
            0 -> !bundle.containsKey(argName)
            else -> !bundle.containsKey(argName)
        }
    }
    override fun invoke(o: Any?): Any? {
        // A null or non-String argument fails the cast and throws.
        return isArgAbsent(o as String)
    }

}
