/*
 * Recursive type: academicYears holds nested SubjectWithYear items and is null by default.
 */
package com.dortetra.android.data.local.model

import androidx.annotation.Keep

@Keep
data class SubjectWithYear(val id: String, val name: String, val academicYears: List<SubjectWithYear>? = null)
