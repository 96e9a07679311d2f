/*
 * Carries one exam's id, subject, year, score and an optional attempt.
 */
package com.dortetra.android.data.local.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Exam(
    val id: String,
    @SerializedName("name")
    val subject: String,
    val year: String,
    val score: Double,
    val attempt: String? = null
)
