/*
 * Sets the action bar title to the type; a null type, an activity that is not AppCompat or a
 * missing action bar leaves the title unchanged.
 */
package com.dortetra.android.extensions

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

/** The action bar names the kind of suggestion being picked ("Subject", "Year", "Grade"). */
fun Activity.applyPageInformation(type: String?) {
    if (type != null) {
        (this as? AppCompatActivity)?.supportActionBar?.title = type
    }
}
