/*
 * Calls getCompetition directly and returns its raw response, with no safeApiCall wrapping.
 */
package app.repository

internal suspend fun healthCheckLambda(repo: CompetitionRepository): Any? =
    repo.apiService.getCompetition()
