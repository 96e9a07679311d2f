/*
 * Emits a loading result, then runs the subject query against the view model's repository on the
 * IO dispatcher and emits whatever result it returns.
 */
package app.exam

import androidx.lifecycle.LiveDataScope
import app.repository.stringQueryLambdaTwo
import com.bumptech.glide.c_2
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.ui.exam.ExamViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExamLoadBySubjectCoroutine(private val viewModel: ExamViewModel) {
    suspend fun load(collector: LiveDataScope<Result<*>>) {
        collector.emit(Result.loading())
        // A missing subject_id falls back to "0", so the query still runs.
        val subjectId = viewModel.savedStateHandle.get<String>("subject_id") ?: "0"
        val result =
            withContext(Dispatchers.IO) { stringQueryLambdaTwo(viewModel.repository, subjectId) }
        collector.emit(result)
    }
}
