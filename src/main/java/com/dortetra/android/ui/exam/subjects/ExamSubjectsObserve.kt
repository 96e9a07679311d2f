/*
 * Wraps the callback in an Observer, so it runs only while owner is started and is removed when
 * owner is destroyed.
 */
package com.dortetra.android.ui.exam.subjects

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.ui.dispatch.SwitchingCallback

/** Observes with one of SwitchingCallback's renderers (it is a function object, not an Observer). */
fun <T> LiveData<T>.observe(owner: LifecycleOwner, callback: SwitchingCallback) {
    observe(owner, Observer { callback(it) })
}
