package app.repository

import com.dortetra.android.data.remote.util.Result
import va.x_2

class RefreshWrapper(private val repository: CacheRepository) {
    /**
     * Fetches getCompetitionInfo through safeCall; scope is never read here.
     */
    suspend operator fun invoke(scope: x_2): Result =
        repository.safeCall { repository.apiService.getCompetitionInfo() }
}
