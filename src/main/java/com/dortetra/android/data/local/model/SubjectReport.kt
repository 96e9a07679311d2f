/*
 * Per-subject summary with the quiz count as an Int and the score as a Double.
 */
package com.dortetra.android.data.local.model

import androidx.annotation.Keep

@Keep
data class SubjectReport(
    val id: String,
    val subject: String,
    val quizzes: Int,
    val score: Double
)
