/*
 * Fetches pricing from the payment repository's API inside its safeApiCall, returning a Result of
 * ApiResponseObject<Payment>.
 */
package app.repository

import com.dortetra.android.data.local.model.Payment
import com.dortetra.android.data.remote.response.ApiResponseObject
import com.dortetra.android.data.remote.util.Result

class UserProfileCall(private val repository: PaymentRepository) {
    suspend fun execute(): Result<ApiResponseObject<Payment>> = repository.safeApiCall {
        repository.apiService.getPricing()
    }
}
