package app.repository

import com.dortetra.android.data.remote.util.Result
import va.x_2

class SearchWrapper(
    private val repository: LocalRepository,
    private val query: String
) {
    /**
     * Passes query to changeDepartment through safeCall; scope is never read.
     */
    suspend operator fun invoke(scope: x_2): Result =
        repository.safeCall { repository.apiService.changeDepartment(query) }
}
