/*
 * Runs a repository load block on the IO dispatcher and emits its single Result to the LiveData;
 * emit resumes on the builder's own dispatcher.
 */
package app.dashboard

import androidx.lifecycle.LiveDataScope
import app.repository.DashboardLoadCoroutine
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.ui.dashboard.DashboardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DashboardRefreshCoroutine(scope: LiveDataScope<Result<*>>, viewModel: DashboardViewModel) {
    val fetched = withContext(Dispatchers.IO, DashboardLoadCoroutine(viewModel.repository))
    scope.emit(fetched)
}
