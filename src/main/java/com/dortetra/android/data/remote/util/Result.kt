/*
 * Holds one value together with a Status of Success, Error or Loading and an optional message. The
 * companion factories set status and message consistently, so only error results carry a message.
 */
package com.dortetra.android.data.remote.util

import androidx.annotation.Keep

@Keep
data class Result<out T>(
    val status: Status,
    val source: T?,
    val message: String?
) {
    companion object {
        /**
         * A success always has a null message; the source itself may still be null.
         */
        fun <T> success(source: T?): Result<T> {
            return Result(Status.Success, source, null)
        }

        /**
         * The message is required here, and an error may still carry a source, for example data
         * already on hand when the failure came.
         */
        fun <T> error(message: String, source: T? = null): Result<T> {
            return Result(Status.Error, source, message)
        }

        fun <T> loading(source: T? = null): Result<T> {
            return Result(Status.Loading, source, null)
        }

        /** Loading with no source, where the caller's result type says nothing of T (Result<*>). */
        fun loading(): Result<Nothing> {
            // Because T is declared out, Result<Nothing> is a subtype of every Result<T>, so this
            // single value fits any caller's result type.
            return Result(Status.Loading, null, null)
        }
    }
}
