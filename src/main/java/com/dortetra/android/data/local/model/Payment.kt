/*
 * Describes a plan with its price text, description and the payment methods offered for it.
 */
package com.dortetra.android.data.local.model

import androidx.annotation.Keep

@Keep
data class Payment(
    val plan: String,
    val price: String,
    val description: String,
    val paymentMethods: List<PaymentMethods>
)
