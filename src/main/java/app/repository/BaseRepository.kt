/*
 * Subclasses share the API and safeApiCall, which maps each Retrofit response or exception to a
 * Result.
 */
package app.repository

import app.api.ApiService
import com.dortetra.android.data.remote.util.Result
import kotlinx.coroutines.CancellationException
import retrofit2.Response

/**
 * What every API repository shares: the API and the one call wrapper the helpers run their
 * requests through.
 */
open class BaseRepository(@JvmField val apiService: ApiService) {

    /**
     * A 2xx reply gives success with its body; any other status, or a thrown error, gives error
     * with a message. Cancellation is passed on.
     */
    suspend fun <T> safeApiCall(call: suspend () -> Response<T>): Result<T> =
        try {
            val response = call()
            // A 2xx reply with no body still yields success, carrying null. A 404 with an empty
            // reason phrase yields the error "HTTP 404".
            if (response.isSuccessful) Result.success(response.body())
            else Result.error(response.message().ifBlank { "HTTP ${response.code()}" })
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the general catch, which would otherwise turn a
            // cancelled coroutine into an error result.
            throw e
        } catch (e: Exception) {
            Result.error(e.message ?: e.toString())
        }
}
