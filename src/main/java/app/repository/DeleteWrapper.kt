/*
 * Packages a quiz-result save request, with its body fixed at construction, as a suspending
 * function that takes a coroutine scope.
 */
package app.repository

import okhttp3.RequestBody as KeyHolder
import com.dortetra.android.data.remote.util.Result
import kotlinx.coroutines.CoroutineScope

class DeleteWrapper(
    private val repository: CompetitionRepository,
    private val key: KeyHolder
) : suspend (CoroutineScope) -> Result<*> {
    /**
     * Returns the Result that safeApiCall builds around the save call, unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<*> =
        repository.safeApiCall { repository.apiService.saveQuizResult(key) }
}
