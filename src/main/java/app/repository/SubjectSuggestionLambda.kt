/*
 * Calls getSuggestedExamYears for the subject id directly and returns the raw response.
 */
package app.repository

internal suspend fun subjectSuggestionLambda(repo: SuggestionRepository, subjectId: String): Any? =
    repo.apiService.getSuggestedExamYears(subjectId)
