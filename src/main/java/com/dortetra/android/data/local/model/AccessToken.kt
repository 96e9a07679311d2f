/*
 * Carries an error flag, a message, a token pair and profile fields, and only phone, school,
 * gender and city can be reassigned.
 */
package com.dortetra.android.data.local.model

import androidx.annotation.Keep

@Keep
data class AccessToken(
    val isError: Boolean,
    val message: String,
    var phone: String,
    var school: String,
    var gender: String,
    var city: String,
    val token: String,
    val refresh_token: String,
    val code: Int? = null
)
