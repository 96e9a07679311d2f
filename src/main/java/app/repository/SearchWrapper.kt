/*
 * Binds a query string at construction and later sends it through the department-change request,
 * returning the Result built by safeApiCall.
 */
package app.repository

import com.dortetra.android.data.remote.util.Result
import kotlinx.coroutines.CoroutineScope

class SearchWrapper(
    private val repository: ProfileRepository,
    private val query: String
) : suspend (CoroutineScope) -> Result<*> {
    override suspend fun invoke(scope: CoroutineScope): Result<*> =
        repository.safeApiCall { repository.apiService.changeDepartment(query) }
}
