package app.repository

import com.dortetra.android.data.remote.util.Result

class RemoteQueryJob(private val repository: StudyRepository,
                     private val query: String,
                     private val filter: String) {

    /**
     * Query and filter are passed through as given, with no checks here.
     */
    suspend fun execute(): Result = repository.callApi(SuspendQuery(repository, query, filter))

}
