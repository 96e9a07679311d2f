/*
 * Pairs an id with a name as one immutable value.
 */
package com.dortetra.android.data.local.model

import androidx.annotation.Keep

@Keep
data class Academic(val id: String, val name: String) {

}
