/*
 * Chooses one suggestion request by the type string and runs it through safeApiCall; only the Year
 * request uses param.
 */
package app.repository

import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.data.remote.util.Status

/**
 * Matching is exact and case-sensitive. Any other type, such as "year", returns an error Result
 * with null data and the message Invalid suggestion, and no request is sent.
 */
internal suspend fun suggestionDispatchLambda(repo: SuggestionRepository, type: String, param: String): Result<*> =
    when (type) {
        "Subject" -> repo.safeApiCall { SettingsFetch(repo).execute() }
        "Year" -> repo.safeApiCall { repo.apiService.getSuggestedExamYears(param) }
        "Grade" -> repo.safeApiCall { SettingsReset(repo).execute() }
        else -> Result<Any?>(Status.Error, null, "Invalid suggestion")
    }
