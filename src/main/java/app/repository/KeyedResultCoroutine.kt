package app.repository

import com.dortetra.android.data.remote.response.ApiResponse
import com.dortetra.android.data.remote.util.Result
import kotlinx.coroutines.CoroutineScope

internal class KeyedResultCoroutine(
    private val repository: StudyRepository,
    private val key: String
): suspend CoroutineScope.() -> Result<ApiResponse> {
    override suspend fun invoke(scope: CoroutineScope): Result<ApiResponse> {
        // Runs the raw quiz detail fetch through repository.execute, which produces the Result
        // returned here.
        return repository.execute(KeyedFetchCoroutine(repository, key))
    }
}
