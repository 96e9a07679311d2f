/*
 * Generic reply with an error flag, message, numeric code and content string.
 */
package com.dortetra.android.data.remote.response

import androidx.annotation.Keep

@Keep
data class SingleResponse(
		val isError: Boolean,
		val message: String,
		val code: Int,
		val content: String
)
