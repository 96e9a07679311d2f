/*
 * Response body for starting a quiz: an error flag, message and code, plus two lists of
 * SubjectWithYear named subjects and grades.
 */
package com.dortetra.android.data.remote.response

import androidx.annotation.Keep
import com.dortetra.android.data.local.model.SubjectWithYear

@Keep
        data class StartQuizResponse(
            val isError: Boolean,
            val message: String,
            val code: Int,
            val subjects : List<SubjectWithYear>,
            val grades : List<SubjectWithYear>,
        )
