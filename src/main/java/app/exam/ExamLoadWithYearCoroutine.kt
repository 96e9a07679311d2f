/*
 * Emits a loading result, then reads the subject id and year from saved state and runs the paired
 * repository query on the IO dispatcher, emitting its result.
 */
package app.exam

import androidx.lifecycle.LiveDataScope
import app.repository.pairedQueryLambda
import com.bumptech.glide.c_2
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.ui.exam.ExamViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExamLoadWithYearCoroutine(private val viewModel: ExamViewModel) {
    suspend fun load(collector: LiveDataScope<Result<*>>) {
        collector.emit(Result.loading())
        val subjectId = viewModel.savedStateHandle.get<String>("subject_id") ?: "0"
        // As with subject_id, a missing year defaults to "0" rather than stopping the load.
        val year = viewModel.savedStateHandle.get<String>("year") ?: "0"
        val result =
            withContext(Dispatchers.IO) { pairedQueryLambda(viewModel.repository, subjectId, year) }
        collector.emit(result)
    }
}
