/*
 * Observes one of two streams, picked by kind: dashboard values rebuild the recycler's adapters,
 * and Result values drive the spinner, the swipe-refresh indicator and an error snackbar.
 */
package app.dashboard

import android.view.View
import app.ui.results.ResultsAdapter
import com.dortetra.android.data.remote.response.DashboardResponse
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.data.remote.util.Status
import com.dortetra.android.ui.dashboard.DashboardFragment

// kind 0 handles the dashboard data, any other kind handles the load status.
internal class DashboardResultObserver(
    private val fragment: DashboardFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A null dashboard is skipped and leaves the current rows and spinner as they are.
                val dashboard = value as DashboardResponse?
                if (dashboard != null) {
                    fragment.binding.loading.visibility = View.GONE
                    // The cached dashboard and each load after it are emitted in turn: the rows shown
                    // are those of the latest one.
                    fragment.composite.adapters.toList().forEach { fragment.composite.removeAdapter(it) }

                    fragment.composite.addAdapter(DashboardStats(dashboard.completed_quizzes, dashboard.average_score))

                    fragment.composite.addAdapter(ResultsAdapter(1, dashboard.subjects))

                    // Reassigned on every dashboard so the recycler shows the composite even on
                    // the first one.
                    fragment.binding.recycler.adapter = fragment.composite
                }
                return
            }

            else -> {
                // This is a non-null cast, so a null value here throws instead of being ignored as
                // in the dashboard branch.
                val result = value as Result<*>
                when (result.status) {
                    // Loading only shows the spinner; the swipe-refresh indicator is left as it is
                    // until Success or Error.
                    Status.Loading -> fragment.binding.loading.visibility = View.VISIBLE
                    Status.Success -> {
                        fragment.binding.swipeRefresh.isRefreshing = false

                        fragment.binding.loading.visibility = View.GONE
                    }
                    Status.Error -> {
                        fragment.binding.swipeRefresh.isRefreshing = false

                        fragment.binding.loading.visibility = View.GONE
                        // Error hides the same indicators as Success and also shows a snackbar.
                        fragment.requireContext().showSnackbar()
                    }
                    else -> Unit
                }
            }
        }
    }
}
