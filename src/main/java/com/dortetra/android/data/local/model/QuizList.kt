/*
 * Quiz entry with a score; Gson reads subject from the JSON key "name", and attempt defaults to
 * null.
 */
package com.dortetra.android.data.local.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class QuizList(
    val id: String,
    @SerializedName("name")
    val subject: String,
    val score: Double,
    val attempt: String? = null
)
