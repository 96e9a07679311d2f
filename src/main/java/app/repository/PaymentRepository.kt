/*
 * Each payment request is either a call object built with this repository and executed, or a
 * coroutine helper run inside coroutineScope. All of them return an untyped Result.
 */
package app.repository

import app.api.ApiService
import com.dortetra.android.data.remote.util.Result
import kotlinx.coroutines.coroutineScope
import okhttp3.RequestBody

/**
 * Price, payment methods, active plan, and the payment itself (PaymentViewModel, check-out).
 */
class PaymentRepository(apiService: ApiService) : BaseRepository(apiService) {

    suspend fun getPricing(): Result<*> = UserProfileCall(this).execute()

    suspend fun getPayment(): Result<*> = ProfileCall(this).execute()

    /**
     * coroutineScope waits for any children the helper starts before returning.
     */
    suspend fun getActivePlan(): Result<*> = coroutineScope(NoArgResultCoroutine(this))

    /** Sends the payment receipt (plan, method, reference, depositor, photo). */
    suspend fun getPaymentMethods(params: RequestBody): Result<*> = UserUpdateCall(this, params).execute()
}
