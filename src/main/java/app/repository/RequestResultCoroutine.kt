/*
 * Sends the change-phone request through safeApiCall by wrapping RequestForwardCoroutine, so the
 * caller gets a Result of SingleResponse; the scope argument is ignored and nothing is stored.
 */
package app.repository

import okhttp3.RequestBody as KeyHolder
import com.dortetra.android.data.remote.response.SingleResponse
import com.dortetra.android.data.remote.util.Result
import kotlinx.coroutines.CoroutineScope

internal class RequestResultCoroutine(
    private val repository: AccountRepository,
    private val request: KeyHolder
): suspend (CoroutineScope) -> Result<SingleResponse> {
    override suspend fun invoke(scope: CoroutineScope): Result<SingleResponse> {
        return repository.safeApiCall(RequestForwardCoroutine(repository, request))
    }
}
