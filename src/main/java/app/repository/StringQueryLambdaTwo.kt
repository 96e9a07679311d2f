/*
 * Fetches a subject's exam years through safeApiCall and returns the wrapped Result without
 * caching anything.
 */
package app.repository

import com.dortetra.android.data.remote.util.Result

internal suspend fun stringQueryLambdaTwo(repo: ExamRepository, subjectId: String): Result<*> =
    repo.safeApiCall { repo.apiService.getExamYearsBySubjectId(subjectId) }
