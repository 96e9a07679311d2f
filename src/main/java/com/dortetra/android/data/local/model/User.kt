/*
 * Immutable record of one user's name, image, school, phone, region and section.
 */
package com.dortetra.android.data.local.model

import androidx.annotation.Keep

@Keep
data class User(
    val name: String,
    val image: String,
    val school: String,
    val phone: String,
    val region: String,
    val section: String
)
