/*
 * Dashboard totals with completed quiz count, average score and per-subject reports; id defaults
 * to 1 when not supplied.
 */
package com.dortetra.android.data.remote.response

import androidx.annotation.Keep

import com.dortetra.android.data.local.model.SubjectReport

@Keep
data class DashboardResponse(
    val id: Int = 1,
    val completed_quizzes: Int,
    val average_score: Double,
    val subjects: List<SubjectReport>
)
