/*
 * Summarizes one offline exam attempt for a subject and year: score, correct and total question
 * counts, and each question's result; id defaults to 1.
 */
package com.dortetra.android.data.local.model

import androidx.annotation.Keep

@Keep
data class OfflineExamRecords(
    val id: Int = 1,
    val subjectId: String,
    val subjectName: String,
    val year: String,
    val attempt: Int,
    val score: Double,
    val correctQuestions: Int,
    val totalQuestions: Int,
    val results: List<OfflineExamResult>,
)
