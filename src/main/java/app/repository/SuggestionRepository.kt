package app.repository

import app.api.ApiService
import com.dortetra.android.data.remote.util.Result

/**
 * Pick lists of the sign-up and quiz screens (AccountViewModel, SuggestionViewModel).
 */
class SuggestionRepository(apiService: ApiService) : BaseRepository(apiService) {

    /** type is "Subject", "Year" (param = the subject) or "Grade". */
    suspend fun suggestion(param: String, type: String): Result<*> =
        suggestionDispatchLambda(this, type, param)
}
