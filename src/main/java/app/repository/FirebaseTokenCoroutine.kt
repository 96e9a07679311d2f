/*
 * On each invocation reads the device id and the Firebase token from preferences, then calls the
 * refresh-with-login endpoint with both, returning the raw Response.
 */
package app.repository

import com.dortetra.android.data.remote.response.LoginResponse
import retrofit2.Response

internal class FirebaseTokenCoroutine(private val repository: MainRepository): suspend () -> Response<LoginResponse> {
    override suspend fun invoke(): Response<LoginResponse> {
        val deviceId = repository.deviceInfo.deviceId
        val token = repository.prefs.getString("firebase_token")
        return repository.apiService.refreshTokenWithLogin(deviceId, token)
    }

}
