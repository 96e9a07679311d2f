/*
 * Holds a status reply with an error flag, message and subscription state, plus an optional
 * channel, latest version, pricing and notice.
 */
package com.dortetra.android.data.remote.response

import androidx.annotation.Keep
import com.dortetra.android.data.local.model.Notice
import com.google.gson.annotations.SerializedName

/**
 * Gson fills telegram from telegram_channel and versionCode from latest_version.
 */
@Keep
data class NoticeResponse(
    val isError: Boolean,
    val message: String,
    @SerializedName("telegram_channel")
    val telegram: String? = null,
    val subscribed: Boolean,
    @SerializedName("latest_version")
    val versionCode: Int? = null,
    val pricing: String? = null,
    val notice: Notice? = null,
)
