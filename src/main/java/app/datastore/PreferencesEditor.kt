package app.datastore

import java.util.Collections
import java.util.LinkedHashMap

// Copies the preferences into a mutable, unfrozen instance and applies the transform to it.
fun PreferencesEditor(
    transform: suspend MutablePreferencesState.() -> Unit,
): suspend (PreferencesState) -> PreferencesState = { src ->
    val map = Collections.unmodifiableMap((src as MutablePreferencesState).preferencesMap)
    val mutable: MutablePreferencesState = MutablePreferencesState(LinkedHashMap(map), false)
    mutable.transform()
    mutable
}
