package app.repository

import app.http.KeyHolder

/**
 * Sends the KeyHolder unchanged to askChatGpt, without safeApiCall wrapping.
 */
internal suspend fun flowCollectLambda(repo: ApiRepository, list: KeyHolder): Any? =
    repo.apiService.askChatGpt(list)
