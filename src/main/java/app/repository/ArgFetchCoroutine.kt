package app.repository

import app.http.KeyHolder
import com.dortetra.android.data.remote.response.ApiResponse

internal class ArgFetchCoroutine(
    private val repository: ExamRepository,
    private val request: KeyHolder
): suspend () -> ApiResponse {
    override suspend fun invoke(): ApiResponse {
        // Passes request unchanged to signIn; ArgResultCoroutine runs this through execute.
        return repository.apiService.signIn(request)
    }
}
