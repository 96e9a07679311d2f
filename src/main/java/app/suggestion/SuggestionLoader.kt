/*
 * Publishes a loading state, then fetches suggestions for the search string and type on the IO
 * dispatcher, then publishes the repository's result.
 */
package app.suggestion

import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.ui.suggestion.SuggestionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend inline fun SuggestionLoader(
    viewModel: SuggestionViewModel,
    searchString: String,
    type: String,
) {
    viewModel.mutableSuggestions.postValue(
        Result.loading(),
    )
    val result = withContext(Dispatchers.IO) {
        viewModel.repository.suggestion(searchString, type)
    }
    // The result is posted as-is, whether it carries data or an error.
    viewModel.mutableSuggestions.postValue(result)
}
