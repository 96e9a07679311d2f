/*
 * Image is optional and nullable; isfree has no default, so callers must pass it.
 */
package com.dortetra.android.data.local.model

import androidx.annotation.Keep

@Keep
data class Subject(val id: String, val name: String, val image: String? = "" ,val isfree: Boolean)
