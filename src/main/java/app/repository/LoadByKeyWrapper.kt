/*
 * Packages an exam save request, with its body fixed at construction, as a suspending function
 * that takes a coroutine scope.
 */
package app.repository

import okhttp3.RequestBody as KeyHolder
import com.dortetra.android.data.remote.util.Result
import kotlinx.coroutines.CoroutineScope

class LoadByKeyWrapper(
    private val repository: ExamRepository,
    private val key: KeyHolder
) : suspend (CoroutineScope) -> Result<*> {
    /**
     * Returns the Result from safeApiCall as is, with no further handling of the response.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<*> =
        repository.safeApiCall { repository.apiService.saveExam(key) }
}
