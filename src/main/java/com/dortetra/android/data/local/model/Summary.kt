/*
 * Immutable record pairing an id and name with question count, score, score comment and correct
 * answers.
 */
package com.dortetra.android.data.local.model

import androidx.annotation.Keep

@Keep
data class Summary(
    val id: String,
    val name: String,
    val numberOfQuestions: Int,
    val score: Double,
    val score_comment: String,
    val correct_answers: Int
)
