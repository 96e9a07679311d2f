/*
 * Refreshes the login via FirebaseTokenCoroutine and, only on a Success status with a non-null
 * source, clears the admin subscription flag in preferences and saves the login response.
 */
package app.repository

import com.dortetra.android.data.remote.util.Status
import kotlinx.coroutines.CoroutineScope

internal class LoginSyncCoroutine(
    private val repository: MainRepository
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = repository.safeApiCall(FirebaseTokenCoroutine(repository))
        // Any other status returns early without touching preferences or the login store.
        if(response.status != Status.Success)
            return
        response.source?.let {
            repository.prefs.putBoolean("subscription_enabled_from_admin", false)
            repository.loginStore.saveLogin(it)
        }
    }
}
