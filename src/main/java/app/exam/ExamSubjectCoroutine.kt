/*
 * Reads the subject id from saved navigation state, attaches a flow of that subject's exam years
 * as the LiveData source, then runs a cache block for the same id, both on IO.
 */
package app.exam

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.asLiveData
import app.repository.FetchExamSubjectAction
import app.repository.examYearsCacheLambda
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.data.local.model.ExamYearsBySubject
import com.dortetra.android.ui.exam.ExamViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ExamSubjectCoroutine(scope: LiveDataScope<ExamYearsBySubject?>, viewModel: ExamViewModel) {
    val subjectIdNav = viewModel.savedStateHandle.get<String>("subject_id")
    // Without subject_id, the string "0" is used for both the flow and the cache call.
    val subjectId = subjectIdNav ?: "0"
    val emitted = withContext(Dispatchers.IO) { FetchExamSubjectAction(viewModel.repository, subjectId) }
    scope.emitSource(emitted.asLiveData())
    withContext(Dispatchers.IO) { examYearsCacheLambda(viewModel.repository, subjectId) }
}
