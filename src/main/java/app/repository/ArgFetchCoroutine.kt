/*
 * Wraps the sign-in call with a prepared request body as a no-argument suspend function, so
 * safeApiCall can invoke it and receive the raw Response.
 */
package app.repository

import okhttp3.RequestBody as KeyHolder
import com.dortetra.android.data.remote.response.LoginResponse
import retrofit2.Response

internal class ArgFetchCoroutine(
    private val repository: AccountRepository,
    private val request: KeyHolder
): suspend () -> Response<LoginResponse> {
    override suspend fun invoke(): Response<LoginResponse> {
        return repository.apiService.signIn(request)
    }
}
