package app.repository

import com.dortetra.android.data.remote.util.Result
import va.x_2

class LoadByNameWrapper(
    private val repository: LocalRepository,
    private val name: String
) {
    /**
     * Passes name to changeRegion through safeCall; scope is never read.
     */
    suspend operator fun invoke(scope: x_2): Result =
        repository.safeCall { repository.apiService.changeRegion(name) }
}
