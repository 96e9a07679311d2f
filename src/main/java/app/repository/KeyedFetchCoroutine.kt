/*
 * Fetches quiz details for the given key as a no-argument suspend function, returning the raw
 * Response for safeApiCall.
 */
package app.repository

import com.dortetra.android.data.remote.response.QuizDetailResponse
import retrofit2.Response

internal class KeyedFetchCoroutine(
    private val repository: QuizRepository,
    private val key: String
): suspend () -> Response<QuizDetailResponse> {
    override suspend fun invoke(): Response<QuizDetailResponse> {
        return repository.apiService.getQuizDetail(key)
    }
}
