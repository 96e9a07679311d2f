/*
 * Resends a verification code through the account repository's API and returns the Result of the
 * repository's safeApiCall wrapper.
 */
package app.repository

import com.dortetra.android.data.remote.response.SingleResponse
import com.dortetra.android.data.remote.util.Result

class AuthCall(
    private val repository: AccountRepository,
    private val email: String,
    private val password: String,
) {
    suspend fun execute(): Result<SingleResponse> = repository.safeApiCall {
        // Only the exact string "sign_up" selects the sign-up resend; any other email value
        // resends the sign-in code.
        if (email == "sign_up")
            repository.apiService.resendSignUpCode(password)
        else
            repository.apiService.resendSignInCode(password)
    }
}
