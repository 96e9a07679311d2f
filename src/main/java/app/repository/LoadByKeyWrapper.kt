package app.repository

import app.http.KeyHolder
import com.dortetra.android.data.remote.util.Result
import va.x_2

class LoadByKeyWrapper(
    private val repository: RemoteRepository,
    private val key: KeyHolder
) {
    /**
     * Sends key to saveExam through safeCall; scope is never read here.
     */
    suspend operator fun invoke(scope: x_2): Result =
        repository.safeCall { repository.apiService.saveExam(key) }
}
