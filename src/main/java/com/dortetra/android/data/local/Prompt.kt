/*
 * Pairs a role string with message content as one immutable value.
 */
package com.dortetra.android.data.local

import androidx.annotation.Keep

@Keep
data class Prompt(
    val role: String,
    val content: String
)
