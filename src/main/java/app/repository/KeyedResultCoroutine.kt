/*
 * Runs the quiz detail fetch for one key through safeApiCall, so callers get a Result of
 * QuizDetailResponse rather than a raw Response; the scope argument is ignored.
 */
package app.repository

import com.dortetra.android.data.remote.response.QuizDetailResponse
import com.dortetra.android.data.remote.util.Result
import kotlinx.coroutines.CoroutineScope

internal class KeyedResultCoroutine(
    private val repository: QuizRepository,
    private val key: String
): suspend (CoroutineScope) -> Result<QuizDetailResponse> {
    override suspend fun invoke(scope: CoroutineScope): Result<QuizDetailResponse> {
        return repository.safeApiCall(KeyedFetchCoroutine(repository, key))
    }
}
