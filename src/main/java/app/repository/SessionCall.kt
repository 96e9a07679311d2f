/*
 * Fetches the study from the study repository's API inside its safeApiCall, returning a Result of
 * ApiResponse<Study>.
 */
package app.repository

import com.dortetra.android.data.local.model.Study
import com.dortetra.android.data.remote.response.ApiResponse
import com.dortetra.android.data.remote.util.Result

class SessionCall(val sessionRepository: StudyRepository) {
    suspend fun execute(): Result<ApiResponse<Study>> = sessionRepository.safeApiCall {
        sessionRepository.apiService.getStudy()
    }
}
