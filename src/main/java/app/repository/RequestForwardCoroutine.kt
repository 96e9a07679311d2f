/*
 * Forwards a prepared request body to the change-phone endpoint as a no-argument suspend function,
 * returning the raw Response for safeApiCall.
 */
package app.repository

import okhttp3.RequestBody as KeyHolder
import com.dortetra.android.data.remote.response.SingleResponse
import retrofit2.Response

internal class RequestForwardCoroutine(
    private val repository: AccountRepository,
    private val request: KeyHolder
): suspend () -> Response<SingleResponse> {
    override suspend fun invoke(): Response<SingleResponse> {
        return repository.apiService.changePhone(request)
    }
}
