/*
 * Holds info text, rules text and an image string together.
 */
package com.dortetra.android.data.local.model

import androidx.annotation.Keep

@Keep
data class CompetitionRules(val info:String,val rules: String,val image:String) {
}
