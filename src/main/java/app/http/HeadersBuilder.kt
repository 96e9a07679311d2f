/*
 * Collects checked header name-value pairs in one flat list and copies them into a HeaderList on
 * build.
 */
package app.http

import util.addInternal
import util.checkName
import util.checkValue

class HeadersBuilder {
    // Names and values alternate in this list.
    val values = ArrayList<String>(20)

    fun add(name: String, value: String) {
        name.checkName()
        value.checkValue(name)
        addInternal(name, value)
    }

    fun build(): HeaderList {
        return HeaderList(values.toTypedArray())
    }

    fun removeAll(name: String) {
        var i = 0
        while (i < values.size) {
            if (name.equals(values[i], ignoreCase = true)) {
                values.removeAt(i)
                values.removeAt(i)
                // Stepping back cancels the step below, so the pair shifted into i is checked
                // next; removing "a" from [A,1,B,2] leaves [B,2] with i still 0.
                i -= 2
            }
            i += 2
        }
    }
}
