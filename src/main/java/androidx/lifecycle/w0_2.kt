/*
 * Calls l on the scope's a, then hands value c to its j.
 */
package androidx.lifecycle

class w0_2(
    val b: y0_2<Any?>,
    val c: Any?,
) {
    suspend fun run() {
        b.a.l()
        b.a.j(c)
    }
}
