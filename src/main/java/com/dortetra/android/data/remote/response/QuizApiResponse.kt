/*
 * Generic quiz reply with an attempt count and a list of items of type T.
 */
package com.dortetra.android.data.remote.response

import androidx.annotation.Keep

@Keep
data class QuizApiResponse<T>(
	val isError: Boolean,
	val message: String,
	val attempt: Int,
    val data: List<T>
)
