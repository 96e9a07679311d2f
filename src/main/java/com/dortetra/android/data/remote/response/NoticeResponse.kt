package com.dortetra.android.data.remote.response

import androidx.annotation.Keep
import com.dortetra.android.data.local.model.Notice
import d8.b_2

/**
 * Kept unrenamed; telegram, versionCode, pricing and notice may be null, so callers must handle
 * their absence.
 */
@Keep
data class NoticeResponse(
    val isError: Boolean,
    val message: String,
    @b_2("telegram_channel")
    val telegram: String? = null,
    val subscribed: Boolean,
    @b_2("latest_version")
    val versionCode: Int? = null,
    val pricing: String? = null,
    val notice: Notice? = null,
)
