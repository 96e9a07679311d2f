/*
 * Holds subject id, name and question count, with the count stored as a String.
 */
package com.dortetra.android.data.local.model

import androidx.annotation.Keep

@Keep
data class StartQuiz(val subjectId: String, val subject: String, val numberOfQuestions: String)
