/*
 * Holds one question with its options and optional passage; answer defaults to 2, and checkedId is
 * the only mutable field, starting at -1.
 */
package com.dortetra.android.data.local.model

import androidx.annotation.Keep

@Keep
data class Quiz(
    val question_id: String,
    val question_text: String,
    val answer: Int = 2,
    val options: List<QuizOptions>,
    val passage: String? = null,
    var checkedId: Int = -1,
)
