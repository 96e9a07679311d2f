/*
 * Option with a numeric id and text; isCorrect defaults to false when omitted.
 */
package com.dortetra.android.data.local.model

import androidx.annotation.Keep

@Keep
data class QuizOptions(
    var id: Int,
    var value: String,
    val isCorrect: Boolean = false
)
