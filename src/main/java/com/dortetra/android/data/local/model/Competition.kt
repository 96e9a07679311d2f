/*
 * Groups a competition id and its duration with its list of questions.
 */
package com.dortetra.android.data.local.model

import androidx.annotation.Keep

@Keep
data class Competition(val id: String, val duration: Long, val questions: List<CompetitionQuestions>) {
}
