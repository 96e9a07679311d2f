package app.repository

import app.http.KeyHolder
import com.dortetra.android.data.remote.util.Result
import va.x_2

class DeleteWrapper(
    private val repository: CacheRepository,
    private val key: KeyHolder
) {
    /**
     * Sends key to saveQuizResult through safeCall; scope is never read here.
     */
    suspend operator fun invoke(scope: x_2): Result =
        repository.safeCall { repository.apiService.saveQuizResult(key) }
}
