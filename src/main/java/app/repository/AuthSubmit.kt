/*
 * Sends the request body to the sign-up or sign-in verify endpoint and returns the Retrofit
 * Response directly, without safeApiCall wrapping.
 */
package app.repository

import okhttp3.RequestBody as KeyHolder
import com.dortetra.android.data.remote.response.LoginResponse
import retrofit2.Response

class AuthSubmit(
    private val email: String,
    private val repository: AccountRepository,
    val request: KeyHolder
) {
    suspend fun execute(): Response<LoginResponse> {
        // Only the exact string "sign_up" selects sign-up verification.
        return if (email == "sign_up")
            repository.apiService.verifySignUp(request)
        else
            repository.apiService.verifySignIn(request)
    }

}
