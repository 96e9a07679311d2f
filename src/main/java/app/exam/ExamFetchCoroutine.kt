/*
 * Sets the view model's result to loading, runs a blocking token call on the IO dispatcher, then
 * stores the returned Result.
 */
package app.exam

import app.repository.TokenCall
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.ui.exam.ExamViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ExamFetchCoroutine(scope: CoroutineScope, viewModel: ExamViewModel, subjectId: String) {
    viewModel.result.value = Result.loading()
    val emitted = withContext(Dispatchers.IO) { TokenCall(viewModel.repository, subjectId).execute() }
    // Both assignments run on the caller's dispatcher; only the call itself moves to IO.
    viewModel.result.value = emitted
}
