package app.exam

import androidx.lifecycle.LiveDataScope
import app.repository.stringQueryLambdaTwo
import com.bumptech.glide.c_2
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.ui.exam.ExamViewModel
import va.Dispatchers

class ExamLoadBySubjectCoroutine(private val viewModel: ExamViewModel) {
    suspend fun load(collector: LiveDataScope<Result<*>>) {
        collector.emit(Result.loading())
        // A missing subject_id falls back to "0" instead of null, so the query always gets a
        // string.
        val subjectId = viewModel.savedStateHandle.get<String>("subject_id") ?: "0"
        val result =
            c_2.J0(Dispatchers.IO) { stringQueryLambdaTwo(viewModel.repository, subjectId) }
        collector.emit(result)
    }
}
