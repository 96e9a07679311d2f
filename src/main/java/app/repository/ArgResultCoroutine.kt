/*
 * Sends the sign-in request through the repository's safeApiCall by wrapping ArgFetchCoroutine, so
 * the caller gets a Result of LoginResponse rather than a raw Response; the scope argument is not
 * used.
 */
package app.repository

import okhttp3.RequestBody as KeyHolder
import com.dortetra.android.data.remote.response.LoginResponse
import com.dortetra.android.data.remote.util.Result
import kotlinx.coroutines.CoroutineScope

internal class ArgResultCoroutine(
    private val repository: AccountRepository,
    private val request: KeyHolder
): suspend (CoroutineScope) -> Result<LoginResponse> {
    override suspend fun invoke(scope: CoroutineScope): Result<LoginResponse> {
        return repository.safeApiCall(ArgFetchCoroutine(repository, request))
    }
}
