package app.repository

import com.dortetra.android.data.remote.util.Result
import kotlinx.coroutines.CoroutineScope as x_2

class FetchNamedWrapper(
    private val repository: ProfileRepository,
    private val name: String
) : suspend (x_2) -> Result<*> {
    /**
     * Passes name to changeSchool through safeCall; scope is never read.
     */
    override suspend fun invoke(scope: x_2): Result<*> =
        repository.safeApiCall { repository.apiService.changeSchool(name) }
}
