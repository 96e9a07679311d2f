/*
 * Wraps the dashboard fetch as a no-argument suspend function returning the raw Retrofit Response,
 * leaving its conversion to a Result to safeApiCall, as DashboardLoadCoroutine uses it.
 */
package app.repository

import com.dortetra.android.data.remote.response.ApiResponseObject
import com.dortetra.android.data.remote.response.DashboardResponse
import retrofit2.Response

internal class DashboardFetchCoroutine(private val repository: DashboardRepository): suspend () -> Response<ApiResponseObject<DashboardResponse>> {
    override suspend fun invoke(): Response<ApiResponseObject<DashboardResponse>> {
        return repository.apiService.getDashboard()
    }
}
