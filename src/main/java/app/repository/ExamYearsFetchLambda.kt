/*
 * Calls the exam-years endpoint for a subject directly and returns the raw response, with no
 * safeApiCall wrapping.
 */
package app.repository

internal suspend fun examYearsFetchLambda(repo: ExamRepository, subjectId: String): Any? =
    repo.apiService.getExamYearsBySubjectId(subjectId)
