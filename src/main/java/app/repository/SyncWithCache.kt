/*
 * Fetches subjects over the network and, when a response body is present, runs a pooled statement
 * in one transaction and then a database task in a second one.
 */
package app.repository

import com.dortetra.android.data.remote.response.ApiResponse
import com.dortetra.android.data.remote.util.Result
import app.data.DatabaseTask
import androidx.room.CoroutinesRoom
import kotlinx.coroutines.CoroutineScope

class SyncWithCache(
    private val repository: ExamResultRepository
) : suspend (CoroutineScope) -> Result<*> {
    override suspend fun invoke(scope: CoroutineScope): Result<*> {
        val networkResult = repository.safeApiCall { repository.apiService.getSubjects() }
        // A null source skips both database steps.
        val result = networkResult.source as ApiResponse<*>?
        if (result != null) {
            // Run the prepared statement, then hand the fetched data to a database transaction.
            repository.emptyStateBinding.run {
                // Room check made before the blocking transaction below is opened.
                database.assertNotSuspendingTransaction()
                val stmt = pool.acquire()
                database.beginTransaction()
                // If execute throws, endTransaction runs without the success mark, so the
                // transaction is rolled back, and the statement still goes back to the pool.
                try {
                    stmt.execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                    pool.release(stmt)
                }
            }
            repository.emptyStateBinding.run {
                // This step starts only after the first transaction has ended, and the true flag
                // makes Room run the task inside its own transaction.
                CoroutinesRoom.execute(database, true, DatabaseTask(6, this, result.data))
            }
        }
        // Callers receive the network Result whatever the cache writes did, but exceptions from
        // those writes propagate.
        return networkResult
    }
}
