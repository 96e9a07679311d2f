package com.dortetra.android.data.local.model

import androidx.annotation.Keep
import d8.b_2

/**
 * size is a Long, so sizes beyond the Int range still fit.
 */
@Keep
data class Study(
    @b_2("study")
    val id: String,
    val subject: String,
    @b_2("study_file")
    val url: String,
    val filename: String,
    val size: Long
)
