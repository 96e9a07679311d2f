package app.repository

import com.dortetra.android.data.remote.util.Result
import va.x_2

class FetchAllWrapper(
    private val repository: CacheRepository
) {
    /**
     * Fetches getCompetitionDetails through safeCall; scope is never read here.
     */
    suspend operator fun invoke(scope: x_2): Result =
        repository.safeCall { repository.apiService.getCompetitionDetails() }
}
