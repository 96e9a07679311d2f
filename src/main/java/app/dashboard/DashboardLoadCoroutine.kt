/*
 * Attaches a flow, built on the IO dispatcher, as the LiveData source, then runs a repository
 * block on IO while that source stays attached.
 */
package app.dashboard

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.asLiveData
import app.repository.DashboardLoadCoroutine as DashboardRepositoryLoad
import app.repository.FetchDashboardLambda
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.ui.dashboard.DashboardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DashboardLoadCoroutine(scope: LiveDataScope<Any?>, viewModel: DashboardViewModel) {
    val emitted = withContext(Dispatchers.IO) { FetchDashboardLambda(viewModel.repository) }
    scope.emitSource(emitted.asLiveData())
    // Its result is discarded; observers keep receiving values from the flow attached above.
    withContext(Dispatchers.IO, DashboardRepositoryLoad(viewModel.repository))
}
