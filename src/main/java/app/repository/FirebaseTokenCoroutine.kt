package app.repository

import com.dortetra.android.data.remote.response.LoginResponse

internal class FirebaseTokenCoroutine(private val repository: LoginRepository): suspend () -> LoginResponse {
    override suspend fun invoke(): LoginResponse {
        val deviceId = repository.deviceInfo.id()
        val token = repository.prefs.getString("firebase_token")
        // Sends the stored firebase_token with the device id; LoginSyncCoroutine saves the
        // response only on success.
        return repository.apiService.refreshTokenWithLogin(deviceId, token)
    }

}
