/*
 * Runs a TokenSave built from the repository, subject id and year inside safeApiCall, returning
 * the wrapped Result.
 */
package app.repository

import com.dortetra.android.data.remote.util.Result

internal suspend fun pairedQueryLambda(repo: ExamRepository, subjectId: String, year: String): Result<*> =
    repo.safeApiCall { TokenSave(repo, subjectId, year).execute() }
