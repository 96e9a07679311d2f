/*
 * Mode 0 compares the argument with the stored text; other modes prepend the text to it.
 */
package app.callbacks

class StringTransform(
    private val text: String,
    private val mode: Int
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        return when(mode){
           0 -> (o as String?) == text
            else -> text + (o as String)
        }
    }
}
