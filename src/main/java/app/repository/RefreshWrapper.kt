package app.repository

import com.dortetra.android.data.remote.util.Result
import kotlinx.coroutines.CoroutineScope as x_2

class RefreshWrapper(private val repository: CompetitionRepository) : suspend (x_2) -> Result<*> {
    /**
     * Fetches getCompetitionInfo through safeCall; scope is never read here.
     */
    override suspend fun invoke(scope: x_2): Result<*> =
        repository.safeApiCall { repository.apiService.getCompetitionInfo() }
}
