package app.repository

import app.http.KeyHolder
import com.dortetra.android.data.remote.response.ApiResponse
import com.dortetra.android.data.remote.util.Result
import kotlinx.coroutines.CoroutineScope

internal class RequestResultCoroutine(
    private val repository: ExamRepository,
    private val request: KeyHolder
): suspend CoroutineScope.() -> Result<ApiResponse> {
    override suspend fun invoke(scope: CoroutineScope): Result<ApiResponse> {
        // Returns execute's Result for changePhone; nothing is written locally, unlike the
        // dashboard and exam download paths.
        return repository.execute(RequestForwardCoroutine(repository, request))
    }
}
