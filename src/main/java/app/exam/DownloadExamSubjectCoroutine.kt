/*
 * Reads the subject id from saved navigation state, builds a flow of exam lists for that subject
 * on IO and attaches it as the LiveData source.
 */
package app.exam

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.asLiveData
import app.repository.FetchSubjectAction
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.data.remote.response.DownloadExamResponse
import com.dortetra.android.ui.exam.DownloadExamViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DownloadExamSubjectCoroutine(scope: LiveDataScope<List<DownloadExamResponse>>, viewModel: DownloadExamViewModel) {
    val subjectIdNav = viewModel.savedStateHandle.get<String>("subject_id")
    // A missing subject_id falls back to the string "0", which is still passed to the repository
    // call.
    val subjectId = subjectIdNav ?: "0"
    val emitted = withContext(Dispatchers.IO) { FetchSubjectAction(viewModel.repository, subjectId) }
    scope.emitSource(emitted.asLiveData())
}
