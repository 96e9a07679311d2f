/*
 * Calls getCompetition through safeApiCall, so the response comes back wrapped in a Result.
 */
package app.repository

import com.dortetra.android.data.remote.util.Result

internal suspend fun healthCheckResultLambda(repo: CompetitionRepository): Result<*> =
    repo.safeApiCall { repo.apiService.getCompetition() }
