/*
 * Sends a quiz-save request through safeApiCall by wrapping ByRequestCoroutine, so the raw
 * Response becomes a Result of the saved Summary; the scope argument is unused and nothing is
 * stored locally.
 */
package app.repository

import okhttp3.RequestBody as KeyHolder
import com.dortetra.android.data.local.model.Summary
import com.dortetra.android.data.remote.response.ApiResponseObject
import com.dortetra.android.data.remote.util.Result
import kotlinx.coroutines.CoroutineScope

internal class ExamDownloadResultCoroutine(
    private val repository: QuizRepository,
    private val request: KeyHolder
): suspend (CoroutineScope) -> Result<ApiResponseObject<Summary>> {
    override suspend fun invoke(scope: CoroutineScope): Result<ApiResponseObject<Summary>> {
        return repository.safeApiCall(ByRequestCoroutine(repository, request))
    }
}
