/*
 * Wraps the quiz-save call with a prepared request body as a no-argument suspend function for
 * safeApiCall to invoke; ExamDownloadResultCoroutine is its caller here.
 */
package app.repository

import okhttp3.RequestBody as KeyHolder
import com.dortetra.android.data.local.model.Summary
import com.dortetra.android.data.remote.response.ApiResponseObject
import retrofit2.Response

internal class ByRequestCoroutine(
    private val repository: QuizRepository,
    private val request: KeyHolder
): suspend () -> Response<ApiResponseObject<Summary>> {
    override suspend fun invoke(): Response<ApiResponseObject<Summary>> {
        return repository.apiService.saveQuiz(request)
    }
}
