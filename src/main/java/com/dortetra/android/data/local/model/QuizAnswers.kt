/*
 * Groups a subject's quiz results with its number of questions, which is kept as a string.
 */
package com.dortetra.android.data.local.model

import androidx.annotation.Keep

@Keep
data class QuizAnswers(
    val subject: String,
    val numberOfQuestions: String,
    val results: List<QuizResult>
)
