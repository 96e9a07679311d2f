package com.dortetra.android.data.local.model

import androidx.annotation.Keep
import d8.b_2

@Keep
data class QuizList(
    val id: String,
    @b_2("name")
    val subject: String,
    val score: Double,
    val attempt: String? = null
)
