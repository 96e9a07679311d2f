/*
 * Wraps the active-subscription request, which takes no parameters, as a no-argument suspend
 * function returning the raw Response for the payment repository's safeApiCall.
 */
package app.repository

import com.dortetra.android.data.local.model.ActiveSubscription
import com.dortetra.android.data.remote.response.ApiResponseObject
import retrofit2.Response

internal class NoArgFetchCoroutine(
    private val repository: PaymentRepository
): suspend () -> Response<ApiResponseObject<ActiveSubscription>> {
    override suspend fun invoke(): Response<ApiResponseObject<ActiveSubscription>> {
        return repository.apiService.getActiveSubscription()
    }
}
