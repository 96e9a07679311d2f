/*
 * Pairs a subject's id and name with a year, all as strings.
 */
package com.dortetra.android.data.local.model

import androidx.annotation.Keep

@Keep
data class ExamDownloadInfo(
    val subjectId: String,
    val subjectName: String,
    val year: String
)
