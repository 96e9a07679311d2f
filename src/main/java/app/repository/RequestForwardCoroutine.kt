package app.repository

import app.http.KeyHolder
import com.dortetra.android.data.remote.response.ApiResponse

internal class RequestForwardCoroutine(
    private val repository: ExamRepository,
    private val request: KeyHolder
): suspend () -> ApiResponse {
    override suspend fun invoke(): ApiResponse {
        // Passes request straight to changePhone; RequestResultCoroutine runs this through
        // execute.
        return repository.apiService.changePhone(request)
    }
}
