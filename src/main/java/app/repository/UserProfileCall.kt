package app.repository

import com.dortetra.android.data.remote.util.Result

class UserProfileCall(private val repository: PaymentRepository) {
    /**
     * Pricing list comes back wrapped in a Result by the repository's safeCall.
     */
    suspend fun execute(): Result<List<PricingResponse>> = repository.safeCall {
        repository.apiService.getPricing()
    }
}
