/*
 * Emits a loading Result, then the Result of an exam download run on the IO dispatcher, so
 * observers see progress before the slow work starts.
 */
package app.exam

import androidx.lifecycle.LiveDataScope
import app.repository.ExamDownloadCoroutine
import com.dortetra.android.data.local.model.ExamDownloadInfo
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.ui.exam.DownloadExamViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DownloadExamInfoCoroutine(scope: LiveDataScope<Result<*>>, viewModel: DownloadExamViewModel, info: ExamDownloadInfo) {
    scope.emit(Result.loading())
    val downloaded = withContext(Dispatchers.IO, ExamDownloadCoroutine(info, viewModel.repository))
    scope.emit(downloaded)
}
