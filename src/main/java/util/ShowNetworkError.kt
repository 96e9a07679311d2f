/*
 * Delegates to showGenericError in app.quiz for the shared failure message.
 */
package util

import android.content.Context
import app.quiz.showGenericError

/** The message for a request that failed without an answer from the server. */
fun showNetworkError(context: Context) {
    showGenericError(context)
}
