package app.repository

import app.net.callback.Response
import com.dortetra.android.data.remote.util.Result

class SessionCall(val sessionRepository: StudyDataSource) {
    /**
     * The study response comes back wrapped in a Result by safeCall.
     */
    suspend fun execute(): Result<Response> = sessionRepository.safeCall {
        sessionRepository.apiService.getStudy()
    }
}
