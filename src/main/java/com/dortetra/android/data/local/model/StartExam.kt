/*
 * Holds subject id, subject name and year, all kept as strings.
 */
package com.dortetra.android.data.local.model

import androidx.annotation.Keep

@Keep
data class StartExam(val subjectId: String, val subject: String, val year: String)
