/*
 * Carries a login reply with an error flag, message, profile fields, quiz count and an access and
 * refresh token pair.
 */
package com.dortetra.android.data.remote.response

import androidx.annotation.Keep

/**
 * Only image and code default to null, so readers must handle them being absent.
 */
@Keep
data class LoginResponse(
    val isError: Boolean,
    val message: String,
    val name: String,
    val grade: String,
    var image: String? = null,
    var phone: String,
    var school: String,
    var gender: String,
    var city: String,
    var department: String,
    var subscribed: Boolean,
    val numberOfQuiz: Int,
    val token: String,
    val refresh_token: String,
    val code: Int? = null
)
