package app.repository

import com.dortetra.android.data.remote.response.ApiResponse

internal class NoArgFetchCoroutine(
    private val repository: PaymentRepository
): suspend () -> ApiResponse {
    override suspend fun invoke(): ApiResponse {
        // Takes no input; NoArgResultCoroutine runs this active subscription fetch through
        // execute.
        return repository.apiService.getActiveSubscription()
    }
}
