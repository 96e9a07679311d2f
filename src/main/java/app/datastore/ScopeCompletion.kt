package app.datastore

// Runs the transform and freezes the preferences it returns.
fun ScopeCompletion(
    block: suspend (PreferencesState) -> PreferencesState,
): suspend (PreferencesState) -> PreferencesState = { preferences ->
    val result = block(preferences)
    (result as MutablePreferencesState).frozen.set(true)
    result
}
