/*
 * Packages the competition-info request as a suspending function over a coroutine scope that
 * returns safeApiCall's Result unchanged.
 */
package app.repository

import com.dortetra.android.data.remote.util.Result
import kotlinx.coroutines.CoroutineScope

class RefreshWrapper(private val repository: CompetitionRepository) : suspend (CoroutineScope) -> Result<*> {
    override suspend fun invoke(scope: CoroutineScope): Result<*> =
        repository.safeApiCall { repository.apiService.getCompetitionInfo() }
}
