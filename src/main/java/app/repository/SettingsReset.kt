/*
 * Fetches grades straight from the suggestion repository's API, bypassing safeApiCall.
 */
package app.repository

class SettingsReset(private val settingsRepository: SuggestionRepository) {
    suspend fun execute() = settingsRepository.apiService.getGrades()
}
