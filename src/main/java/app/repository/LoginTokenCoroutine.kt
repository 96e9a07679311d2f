package app.repository

import kotlinx.coroutines.CoroutineScope

internal class LoginTokenCoroutine(private val repository: AuthRepository): suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        val deviceId = repository.deviceInfo.deviceId
        val token = repository.prefs.getString("firebase_token")
        val response = repository.refreshService.refreshToken(deviceId, token)
        // Saved before the error check, so an error response is stored too; only the returned
        // token becomes null.
        repository.loginStore.saveLogin(response)

        return if(response.isError) null else response.token
    }
}
