/*
 * Executes an AuthSubmit for the navigation value and request body inside safeApiCall, returning
 * its Result.
 */
package app.repository

import okhttp3.RequestBody
import com.dortetra.android.data.remote.util.Result

internal suspend fun resultFetchLambda(repo: AccountRepository, navigation: String, request: RequestBody): Result<*> =
    repo.safeApiCall { AuthSubmit(navigation, repo, request).execute() }
