package app.repository

import app.http.KeyHolder
import com.dortetra.android.data.remote.util.Result

/**
 * Runs AuthSubmit inside safeApiCall so the caller gets a Result back.
 */
internal suspend fun resultFetchLambda(repo: ExamRepository, book: String, dateTime: KeyHolder): Result<*> =
    repo.safeApiCall { AuthSubmit(repo, book, dateTime) }
