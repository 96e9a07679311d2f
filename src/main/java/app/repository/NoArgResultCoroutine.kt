/*
 * Fetches the active subscription through safeApiCall by wrapping NoArgFetchCoroutine, so callers
 * receive a Result instead of a raw Response; the scope argument is unused and the result is not
 * cached.
 */
package app.repository

import com.dortetra.android.data.local.model.ActiveSubscription
import com.dortetra.android.data.remote.response.ApiResponseObject
import com.dortetra.android.data.remote.util.Result
import kotlinx.coroutines.CoroutineScope

internal class NoArgResultCoroutine(
    private val repository: PaymentRepository
): suspend (CoroutineScope) -> Result<ApiResponseObject<ActiveSubscription>> {
    override suspend fun invoke(scope: CoroutineScope): Result<ApiResponseObject<ActiveSubscription>> {
        return repository.safeApiCall(NoArgFetchCoroutine(repository))
    }
}
