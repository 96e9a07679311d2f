/*
 * Holds one competition winner's id, name, image, numeric score and rank.
 */
package com.dortetra.android.data.local.model

import androidx.annotation.Keep

@Keep
data class CompetitionWinners(
    val id: String,
    val name: String,
    val image: String,
    val score: Double,
    val rank: String,
)
