package app.repository

import app.http.KeyHolder
import app.net.callback.Response
import com.dortetra.android.data.remote.util.Result

class SignUpAsync(private val repository: ExamRepository, val request: KeyHolder) {
    /**
     * The sign-up request is sent through safeCall, so the caller receives a Result.
     */
    suspend fun execute(): Result<Response> = repository.safeCall {
        repository.apiService.signUp(request)
    }
}
