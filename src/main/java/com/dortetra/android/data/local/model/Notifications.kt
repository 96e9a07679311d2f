/*
 * Holds one notification's id, body text and date, all as plain strings.
 */
package com.dortetra.android.data.local.model

import androidx.annotation.Keep

@Keep
data class Notifications(
    val id: String,
    val body :String,
    val date: String,
)
