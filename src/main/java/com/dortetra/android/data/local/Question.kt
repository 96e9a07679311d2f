/*
 * Records one question with its correct answer, whether it was answered correctly, and an optional
 * passage.
 */
package com.dortetra.android.data.local

import androidx.annotation.Keep

@Keep
data class Question(
    val question: String,
    val selected_answer: String?,
    val correct_answer: String,
    val isCorrect: Boolean,
    val passage: String? = null
)
