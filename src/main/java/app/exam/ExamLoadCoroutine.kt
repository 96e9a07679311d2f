/*
 * Attaches a flow of subjects, built on IO, as the LiveData source, then syncs the repository on
 * IO with that source still attached.
 */
package app.exam

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.asLiveData
import app.repository.ExamLoadAction
import app.repository.SyncWithCache
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.data.local.model.Subject
import com.dortetra.android.ui.exam.ExamViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ExamLoadCoroutine(scope: LiveDataScope<List<Subject>>, viewModel: ExamViewModel) {
    val emitted = withContext(Dispatchers.IO) { ExamLoadAction(viewModel.loadRepository) }
    scope.emitSource(emitted.asLiveData())
    // Runs after emitSource, so observers already receive the flow's values while this block runs.
    withContext(Dispatchers.IO, SyncWithCache(viewModel.loadRepository))
}
