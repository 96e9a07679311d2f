/*
 * Calls the exam-years endpoint for a subject directly and returns the raw response, unwrapped.
 */
package app.repository

internal suspend fun stringQueryLambda(repo: ExamRepository, subjectId: String): Any? =
    repo.apiService.getExamYearsBySubjectId(subjectId)
