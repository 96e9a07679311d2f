/*
 * Runs one query-and-filter request through the repository's safeApiCall and returns its result
 * unchanged.
 */
package app.repository

import com.dortetra.android.data.remote.util.Result

class RemoteQueryJob(private val repository: QuizRepository,
                     private val query: String,
                     private val filter: String) {

    suspend fun execute(): Result<*> = repository.safeApiCall { SuspendQuery(repository, query, filter)() }

}
