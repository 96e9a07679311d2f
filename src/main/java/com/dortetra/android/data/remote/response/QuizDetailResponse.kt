/*
 * Holds one quiz's detail reply, with an error flag, message, summary and its list of questions.
 */
package com.dortetra.android.data.remote.response

import androidx.annotation.Keep
import com.dortetra.android.data.local.Question
import com.dortetra.android.data.local.model.Summary

@Keep
data class QuizDetailResponse(
    val isError: Boolean,
    val message: String,
    val summary: Summary,
    val questions: List<Question>
)
