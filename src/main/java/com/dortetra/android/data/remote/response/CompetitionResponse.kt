/*
 * Competition status response with availability and completion flags; winners is nullable and
 * defaults to an empty list when the constructor omits it.
 */
package com.dortetra.android.data.remote.response

import androidx.annotation.Keep

import com.dortetra.android.data.local.model.CompetitionWinners

@Keep
data class CompetitionResponse(
    val isError: Boolean,
    val message: String,
    val isAvailable: Boolean,
    val isCompleted: Boolean,
    val winners: List<CompetitionWinners>? = emptyList()
)
