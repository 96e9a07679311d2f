/*
 * Each call delegates to a helper that takes this repository. The helper runs either directly or
 * inside coroutineScope, so any child coroutines it starts finish or fail before the Result
 * returns.
 */
package app.repository

import app.api.ApiService
import com.dortetra.android.data.remote.util.Result
import kotlinx.coroutines.coroutineScope
import okhttp3.RequestBody

/**
 * Competition state and winners, its rules, its questions, and the upload of the answers
 * (CompetitionViewModel).
 */
class CompetitionRepository(apiService: ApiService) : BaseRepository(apiService) {

    suspend fun fetchCompetition(): Result<*> = healthCheckResultLambda(this)

    suspend fun fetchCompetitionFallback(): Result<*> = coroutineScope(RefreshWrapper(this))

    suspend fun fetchCompetitionWithError(): Result<*> = coroutineScope(FetchAllWrapper(this))

    /**
     * The request body is passed through unchanged to the helper.
     */
    suspend fun upload(body: RequestBody): Result<*> = coroutineScope(DeleteWrapper(this, body))
}
