/*
 * Passes createdAt to changeName and returns the raw response, with no safeApiCall wrapping.
 */
package app.repository

internal suspend fun stringLookupLambda(repo: ProfileRepository, createdAt: String): Any? =
    repo.apiService.changeName(createdAt)
