package app.repository

import com.dortetra.android.data.remote.util.Result
import kotlinx.coroutines.CoroutineScope as x_2

class SearchWrapper(
    private val repository: ProfileRepository,
    private val query: String
) : suspend (x_2) -> Result<*> {
    /**
     * Passes query to changeDepartment through safeCall; scope is never read.
     */
    override suspend fun invoke(scope: x_2): Result<*> =
        repository.safeApiCall { repository.apiService.changeDepartment(query) }
}
