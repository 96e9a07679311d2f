/*
 * Holds a home reply: a required id and an optional notice text.
 */
package com.dortetra.android.data.remote.response

import androidx.annotation.Keep

@Keep
data class HomeResponse(
    val id: String,
    val notice: String? = null
)
