package app.repository

import okhttp3.RequestBody as KeyHolder
import com.dortetra.android.data.remote.util.Result

/**
 * Runs AuthSubmit inside safeApiCall so the caller gets a Result back.
 */
internal suspend fun resultFetchLambda(repo: AccountRepository, book: String, dateTime: KeyHolder): Result<*> =
    repo.safeApiCall { AuthSubmit(book, repo, dateTime).execute() }
