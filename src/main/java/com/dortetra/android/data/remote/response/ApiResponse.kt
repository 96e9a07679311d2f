/*
 * Generic response envelope with an error flag, a message and a list of items of type T.
 */
package com.dortetra.android.data.remote.response

import androidx.annotation.Keep

@Keep
data class ApiResponse<T>(
    val isError: Boolean,
    val message: String,
    val data: List<T>,
)
