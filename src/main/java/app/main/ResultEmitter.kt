/*
 * Feeds a liveData builder: it emits a loading Result first, then the Result of NoticeSyncJob run
 * on the IO dispatcher.
 */
package app.main

import androidx.lifecycle.LiveDataScope
import app.repository.NoticeSyncJob
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.main.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ResultEmitter(
    private val context: MainViewModel
) {
    suspend fun emit(it: LiveDataScope<Result<*>>) {
        it.emit(Result.loading<Any>())
        val response = with(context) {
            withContext(Dispatchers.IO) { NoticeSyncJob(repository).execute() }
        }
        // The cast throws if execute returns something other than a Result, so no second emission
        // happens in that case.
        it.emit(response as Result<*>)
    }
}
