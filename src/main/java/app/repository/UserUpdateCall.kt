package app.repository

import app.http.KeyHolder
import app.net.callback.Response
import com.dortetra.android.data.remote.util.Result

class UserUpdateCall(private val repository: PaymentRepository, val request: KeyHolder) {
    /**
     * The payment request is sent through safeCall, so the caller receives a Result.
     */
    suspend fun execute(): Result<Response> = repository.safeCall {
        repository.apiService.payForSubscription(request)
    }
}
