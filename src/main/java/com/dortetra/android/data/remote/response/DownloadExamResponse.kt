/*
 * Downloaded exam for one subject and year with its quiz questions; subjectId and year are
 * strings, while id is an Int.
 */
package com.dortetra.android.data.remote.response

import androidx.annotation.Keep

import com.dortetra.android.data.local.model.Quiz

@Keep
data class DownloadExamResponse(
    val id: Int,
    val subjectId: String,
    val subjectName: String,
    val year: String,
    val questions: List<Quiz>
)
