package app.repository

import com.dortetra.android.data.remote.response.ApiResponse
import com.dortetra.android.data.remote.util.Result
import kotlinx.coroutines.CoroutineScope

internal class NoArgResultCoroutine(
    private val repository: PaymentRepository
): suspend CoroutineScope.() -> Result<ApiResponse> {
    override suspend fun invoke(scope: CoroutineScope): Result<ApiResponse> {
        // Returns execute's Result for the active subscription fetch; nothing is stored locally.
        return repository.execute(NoArgFetchCoroutine(repository))
    }
}
