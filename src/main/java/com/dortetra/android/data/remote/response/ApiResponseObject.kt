/*
 * Generic response envelope with an error flag and a message, whose data is a single value of type
 * T.
 */
package com.dortetra.android.data.remote.response

import androidx.annotation.Keep

@Keep
data class ApiResponseObject<T>(
    val isError: Boolean,
    val message: String,
    val data: T
)
