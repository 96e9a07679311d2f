/*
 * Immutable pair of a question string and its answer string.
 */
package com.dortetra.android.data.local.model

import androidx.annotation.Keep

@Keep
data class QuizResult(val question: String, val answer: String)
