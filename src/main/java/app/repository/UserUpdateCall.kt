/*
 * Sends the request body to the subscription payment endpoint through the payment repository's
 * safeApiCall, returning a Result of SingleResponse.
 */
package app.repository

import okhttp3.RequestBody as KeyHolder
import com.dortetra.android.data.remote.response.SingleResponse
import com.dortetra.android.data.remote.util.Result

class UserUpdateCall(private val repository: PaymentRepository, val request: KeyHolder) {
    suspend fun execute(): Result<SingleResponse> = repository.safeApiCall {
        repository.apiService.payForSubscription(request)
    }
}
