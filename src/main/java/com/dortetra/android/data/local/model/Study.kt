/*
 * Gson maps the JSON key "study" to id and "study_file" to url; size is a Long.
 */
package com.dortetra.android.data.local.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Study(
    @SerializedName("study")
    val id: String,
    val subject: String,
    @SerializedName("study_file")
    val url: String,
    val filename: String,
    val size: Long
)
