package app.repository

import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException

internal class LoginTokenCoroutine(private val repository: AuthRepository): suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        val deviceId = repository.deviceInfo.deviceId
        val token = repository.prefs.getString("firebase_token")
        // A refused refresh (an HTTP error) means no retry, as a null token does.
        val response = try { repository.refreshService.refreshToken(deviceId, token) } catch (e: HttpException) { return null }
        // Saved before the error check, so an error response is stored too; only the returned
        // token becomes null.
        repository.loginStore.saveLogin(response)

        return if(response.isError) null else response.token
    }
}
