/*
 * Sends the given request body to askChatGpt and returns the raw response, with no safeApiCall
 * wrapping.
 */
package app.repository

import okhttp3.RequestBody as KeyHolder

internal suspend fun flowCollectLambda(repo: AiRepository, list: KeyHolder): Any? =
    repo.apiService.askChatGpt(list)
