/*
 * Posts the sign-up request body through the account repository's safeApiCall, returning a Result
 * of LoginResponse.
 */
package app.repository

import okhttp3.RequestBody
import com.dortetra.android.data.remote.response.LoginResponse
import com.dortetra.android.data.remote.util.Result

class SignUpAsync(private val repository: AccountRepository, val request: RequestBody) {
    suspend fun execute(): Result<LoginResponse> = repository.safeApiCall {
        repository.apiService.signUp(request)
    }
}
