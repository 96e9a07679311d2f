/*
 * Binds a name at construction and later sends it through the school-change request, returning the
 * Result built by safeApiCall.
 */
package app.repository

import com.dortetra.android.data.remote.util.Result
import kotlinx.coroutines.CoroutineScope

class FetchNamedWrapper(
    private val repository: ProfileRepository,
    private val name: String
) : suspend (CoroutineScope) -> Result<*> {
    override suspend fun invoke(scope: CoroutineScope): Result<*> =
        repository.safeApiCall { repository.apiService.changeSchool(name) }
}
