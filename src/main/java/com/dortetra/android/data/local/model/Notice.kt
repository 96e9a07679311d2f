/*
 * Describes one notice with text, url, type, hasMore and dissmisable flags.
 */
package com.dortetra.android.data.local.model

import androidx.annotation.Keep

/**
 * isDismissed starts false and is a var, so it can change later.
 */
@Keep
data class Notice(
    val id: String,
    val text: String,
    val url: String,
    val type: String,
    val hasMore: Boolean,
    val dissmisable: Boolean,
    var isDismissed: Boolean = false
)
