/*
 * Pairs a question id with the chosen answer id; isCorrect defaults to false.
 */
package com.dortetra.android.data.local.model

import androidx.annotation.Keep

@Keep
data class OfflineExamResult(
    val questionId:String,
    val answerId:String,
    val isCorrect:Boolean = false,
)
