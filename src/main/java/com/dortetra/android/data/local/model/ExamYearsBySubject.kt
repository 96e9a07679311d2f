/*
 * Lists exam years under one subject id.
 */
package com.dortetra.android.data.local.model

import androidx.annotation.Keep

@Keep
data class ExamYearsBySubject(
    val subjectId: String,
    val examYears: List<ExamYear>
)
