package app.nav

import androidx.lifecycle.SavedStateHandle

/** Stores a pick under its key (value first, as SelectHandler passes them). */
fun SavedStateHandle.save(value: Any?, key: String) {
    set(key, value)
}
