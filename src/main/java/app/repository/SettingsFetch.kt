/*
 * Fetches suggested subjects straight from the repository's API, without safeApiCall wrapping.
 */
package app.repository

class SettingsFetch(private val settingsRepository: SuggestionRepository) {
    suspend fun execute() = settingsRepository.apiService.getSuggestedSubjects()
}
