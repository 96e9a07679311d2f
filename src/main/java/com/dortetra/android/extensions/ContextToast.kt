/*
 * Shows the message for Toast.LENGTH_SHORT, built from whatever Context receives the call.
 */
package com.dortetra.android.extensions

import android.content.Context
import android.widget.Toast

/** A short toast with the message, from any context (the download service uses it). */
fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
