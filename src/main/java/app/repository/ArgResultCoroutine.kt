package app.repository

import app.http.KeyHolder
import com.dortetra.android.data.remote.response.ApiResponse
import com.dortetra.android.data.remote.util.Result
import kotlinx.coroutines.CoroutineScope

internal class ArgResultCoroutine(
    private val repository: ExamRepository,
    private val request: KeyHolder
): suspend CoroutineScope.() -> Result<ApiResponse> {
    override suspend fun invoke(scope: CoroutineScope): Result<ApiResponse> {
        // Returns execute's Result for the signIn call; the login response is not saved here.
        return repository.execute(ArgFetchCoroutine(repository, request))
    }
}
