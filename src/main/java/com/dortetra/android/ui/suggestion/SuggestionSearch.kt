/*
 * searchResult is the view model's suggestions LiveData cast to Result, not a copy; getSearch
 * launches SuggestionLoader in viewModelScope, so each call starts its own coroutine, cancelled
 * when the view model is cleared.
 */
package com.dortetra.android.ui.suggestion

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.suggestion.SuggestionLoader
import com.dortetra.android.data.remote.util.Result
import kotlinx.coroutines.launch

/** The suggestions of the last search: Loading, then the server's list (or an error). */
@Suppress("UNCHECKED_CAST")
val SuggestionViewModel.searchResult: LiveData<Result<*>>
    get() = suggestions as LiveData<Result<*>>

/** Asks the server for the suggestions of [type] ("Subject", "Year" with the subject, "Grade"). */
fun SuggestionViewModel.getSearch(type: String, query: String) {
    viewModelScope.launch { SuggestionLoader(this@getSearch, query, type) }
}
