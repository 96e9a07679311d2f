/*
 * Builds a LiveData that emits a loading Result and then the result of the repository's session
 * call, which runs on the IO dispatcher.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.ui.study.StudyViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StudyResultEmitter(private val viewModel: StudyViewModel) {

    suspend fun LiveDataScope<Any?>.execute() {
        // Emitting loading first lets observers show progress before the request finishes.
        emit(Result.loading<Nothing>())
        val data = withContext(Dispatchers.IO) {
            viewModel.repository.session()
        }
        emit(data)
    }

    /** Loading, then the server's list of study files (or its error). */
    fun asLiveData(): LiveData<Any?> = liveData { execute() }
}
