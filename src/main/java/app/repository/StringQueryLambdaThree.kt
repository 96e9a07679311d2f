/*
 * Sends createdAt to changeName through safeApiCall and returns the wrapped Result.
 */
package app.repository

import com.dortetra.android.data.remote.util.Result

internal suspend fun stringQueryLambdaThree(repo: ProfileRepository, createdAt: String): Result<*> =
    repo.safeApiCall { repo.apiService.changeName(createdAt) }
