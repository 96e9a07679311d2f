/*
 * Fetches the dashboard through safeApiCall and, when a source is present and not flagged as an
 * error, updates the local store before returning the same Result unchanged.
 */
package app.repository

import androidx.room.withTransaction
import com.dortetra.android.data.remote.response.ApiResponseObject
import com.dortetra.android.data.remote.response.DashboardResponse
import com.dortetra.android.data.remote.util.Result
import kotlinx.coroutines.CoroutineScope

internal class DashboardLoadCoroutine(private val repository: DashboardRepository): suspend (CoroutineScope) -> Result<ApiResponseObject<DashboardResponse>> {
    override suspend fun invoke(scope: CoroutineScope): Result<ApiResponseObject<DashboardResponse>> {
        val response = repository.safeApiCall(DashboardFetchCoroutine(repository))
        // A null source or a set error flag skips every local write, leaving stored data as it
        // was.
        if (response.source != null && !response.source.isError) {
            // flushPending runs before, and outside, the transaction that writes the new dashboard
            // data.
            repository.localStore.flushPending()
            with(repository.localStore) {
                // The upsert runs inside a Room transaction on the local store's database, so it
                // is applied as one unit.
                db.withTransaction {
                    upsert(response.source.data)
                }
            }
        }
        return response
    }
}
