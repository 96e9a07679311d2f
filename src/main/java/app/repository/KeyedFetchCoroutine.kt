package app.repository

import com.dortetra.android.data.remote.response.ApiResponse

/**
 * Holds key so the quiz detail fetch can run later through execute.
 */
internal class KeyedFetchCoroutine(
    private val repository: StudyRepository,
    private val key: String
): suspend () -> ApiResponse {
    override suspend fun invoke(): ApiResponse {
        return repository.apiService.getQuizDetail(key)
    }
}
