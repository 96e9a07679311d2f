package app.repository

import app.http.KeyHolder
import com.dortetra.android.data.remote.response.ApiResponse
import com.dortetra.android.data.remote.util.Result
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the saveQuiz call from ByRequestCoroutine on StudyRepository; nothing is stored locally
 * here.
 */
internal class ExamDownloadResultCoroutine(
    private val repository: StudyRepository,
    private val request: KeyHolder
): suspend CoroutineScope.() -> Result<ApiResponse> {
    override suspend fun invoke(scope: CoroutineScope): Result<ApiResponse> {
        return repository.execute(ByRequestCoroutine(repository, request))
    }
}
