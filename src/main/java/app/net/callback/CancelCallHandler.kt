/*
 * When invoked, cancels the wrapped call and ignores the cause it receives.
 */
package app.net.callback

class CancelCallHandler(private val call: Call) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
