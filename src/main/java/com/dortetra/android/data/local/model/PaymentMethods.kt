/*
 * Describes one payment method with display name, image and account details; exams is nullable, so
 * it may be absent rather than empty.
 */
package com.dortetra.android.data.local.model

import androidx.annotation.Keep

@Keep
data class PaymentMethods(
    val id:String,
    val name: String,
    val image: String,
    val accountName: String,
    val accountNumber: String,
    val exams: List<String>?
)
