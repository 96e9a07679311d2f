/*
 * Builds a flow for one exam download on the IO dispatcher and attaches it as the LiveData source,
 * so each value the flow emits reaches observers.
 */
package app.exam

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.asLiveData
import app.repository.DownloadExamFileAction
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.data.remote.response.DownloadExamResponse
import com.dortetra.android.ui.exam.DownloadExamViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DownloadExamCoroutine(scope: LiveDataScope<DownloadExamResponse?>, viewModel: DownloadExamViewModel, subjectId: String, examCode: String) {
    val emitted = withContext(Dispatchers.IO) { DownloadExamFileAction(viewModel.repository, subjectId, examCode) }
    // A later emitSource on this scope would replace this source.
    scope.emitSource(emitted.asLiveData())
}
