/*
 * Response with an error flag, a message and the resulting image string.
 */
package com.dortetra.android.data.remote.response

import androidx.annotation.Keep

@Keep
data class ChangeImageResponse(
    val isError: Boolean,
    val message: String,
    val image: String
)
