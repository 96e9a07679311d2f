package app.repository

import app.http.KeyHolder
import com.dortetra.android.data.remote.response.ApiResponse

internal class ByRequestCoroutine(
    private val repository: StudyRepository,
    private val request: KeyHolder
): suspend () -> ApiResponse {
    override suspend fun invoke(): ApiResponse {
        // Sends request unchanged; ExamDownloadResultCoroutine runs this through execute.
        return repository.apiService.saveQuiz(request)
    }
}
