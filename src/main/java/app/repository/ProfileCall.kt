/*
 * Fetches payment methods from the payment repository's API inside its safeApiCall, returning a
 * Result of ApiResponse<PaymentMethods>.
 */
package app.repository

import com.dortetra.android.data.local.model.PaymentMethods
import com.dortetra.android.data.remote.response.ApiResponse
import com.dortetra.android.data.remote.util.Result

class ProfileCall(private val repository: PaymentRepository) {
    suspend fun execute(): Result<ApiResponse<PaymentMethods>> = repository.safeApiCall {
        repository.apiService.getPaymentMethods()
    }

}
