package app.repository

import com.dortetra.android.data.remote.response.ApiResponseObject
import com.dortetra.android.data.remote.response.DashboardResponse

/**
 * Raw dashboard call without a Result wrapper; DashboardLoadCoroutine runs it through
 * repository.execute.
 */
internal class DashboardFetchCoroutine(private val repository: DashboardRepository): suspend () -> ApiResponseObject<DashboardResponse> {
    override suspend fun invoke(): ApiResponseObject<DashboardResponse> {
        return repository.apiService.getDashboard()
    }
}
