/*
 * Describes one question with its text, image, subject and answer options, plus a selection value.
 */
package com.dortetra.android.data.local.model

import androidx.annotation.Keep

@Keep
data class CompetitionQuestions(
    val questionId: String,
    val questionText: String,
    val questionImage: String,
    val subject:String,
    val options: List<QuizOptions>,
    var checkedId: Int = -1
)
