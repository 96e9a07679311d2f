/*
 * Holds a subscription's title and message text as one immutable value.
 */
package com.dortetra.android.data.local.model

import androidx.annotation.Keep

@Keep
data class ActiveSubscription(val title: String, val message: String) {
}
