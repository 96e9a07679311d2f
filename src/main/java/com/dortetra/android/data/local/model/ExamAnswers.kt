/*
 * Groups the quiz results of one attempt at a subject's year.
 */
package com.dortetra.android.data.local.model

import androidx.annotation.Keep

@Keep
data class ExamAnswers(
    val subject: String,
    val year: String,
    val attempt: Int,
    val results: List<QuizResult>,
)
