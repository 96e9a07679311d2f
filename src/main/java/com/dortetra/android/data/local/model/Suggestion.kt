/*
 * Immutable id, name and number, with number kept as a String.
 */
package com.dortetra.android.data.local.model

import androidx.annotation.Keep

@Keep
data class Suggestion(
    val id: String,
    val name: String,
    val number: String
)
