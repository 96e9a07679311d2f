/*
 * Describes one exam year, and every field except name has a default.
 */
package com.dortetra.android.data.local.model

import androidx.annotation.Keep

/**
 * isDownloaded is a var, so its flag can change after construction.
 */
@Keep
data class ExamYear(
    val id: String = "0",
    val name: String,
    val subjectName: String = "",
    val subjectId: String = "",
    var isDownloaded: Boolean = false,
)
