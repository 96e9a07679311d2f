/*
 * Wraps the repository's subject query in a LiveData: the query is made on the IO dispatcher and
 * the flow it returns becomes the emitted source.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import androidx.lifecycle.asLiveData
import com.dortetra.android.ui.study.StudyViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StudyListLoader(private val viewModel: StudyViewModel) {

    suspend fun LiveDataScope<Any?>.execute() {
        val data = withContext(Dispatchers.IO) {
            viewModel.repository.allSubjects()
        }
        // Forwarding the flow keeps delivering every later change, unlike a single emit.
        emitSource(data.asLiveData())
    }

    /** The downloaded study files, kept up to date with the database. */
    fun asLiveData(): LiveData<Any?> = liveData { execute() }
}
