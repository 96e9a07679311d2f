/*
 * Shows the dashboard screen: it inflates the layout, binds its three required children into a
 * DashboardBinding, and fails fast if any child is missing. Once the view exists, it shows the
 * progress bar and routes the view model's results to a DashboardResultObserver tagged 0. Each
 * swipe-to-refresh gives a fresh refresh stream to an observer tagged 1. All observation is tied
 * to the view lifecycle, so it stops when the view is destroyed.
 */
package com.dortetra.android.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.liveData
import app.core.InjectedFragment
import app.di.DeviceCareComponent
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dortetra.android.R
import app.dashboard.DashboardRefreshCoroutine
import app.dashboard.DashboardResultObserver
import dagger.hilt.android.AndroidEntryPoint
import app.data.DashboardBinding
import o1.ObserverAdapter
import androidx.viewbinding.ViewBindings.findChildViewById
import t1.ConcatItemAdapter

@AndroidEntryPoint
class DashboardFragment : InjectedFragment() {

    /**
     * Created lazily on first access and scoped to this fragment, so it outlives view recreation
     * while the fragment is kept.
     */
    val viewModel: DashboardViewModel by viewModels()
    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DashboardBinding
    val composite = ConcatItemAdapter()

    override fun injectMembers(component: DeviceCareComponent) {
        // No injected fields: the view model comes from the graph's factory.
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_dashboard, container, false)
        // Id of the child looked up last, reported when it is missing
        var id = R.id.loading
        // Each found child moves id on to the next lookup, so on the first null, id names the
        // missing child; for example, if loading and the list exist but refresh is absent, the
        // message reports the refresh id.
        val loading = findChildViewById(view, R.id.loading) as ProgressBar?
        if (loading != null) {
            id = R.id.recyclerView
            val recyclerView = findChildViewById(view, R.id.recyclerView) as RecyclerView?
            if (recyclerView != null) {
                id = R.id.refresh
                val refresh = findChildViewById(view, R.id.refresh) as SwipeRefreshLayout?
                if (refresh != null) {
                    // The cast requires the layout root to be a ConstraintLayout; any other root
                    // fails with ClassCastException.
                    val binding = DashboardBinding(view as ConstraintLayout, loading, recyclerView, refresh, 7)
                    this.binding = binding
                    return binding.root
                }
            }
        }
        // Gives the package:type/entry form of the id, which makes the exception readable.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        (binding.loading as ProgressBar).visibility = View.VISIBLE

        // Bound to viewLifecycleOwner so no result reaches the binding after its view is gone.
        viewModel.results.observe(
            viewLifecycleOwner,
            ObserverAdapter(11, DashboardResultObserver(this, 0))
        )

        binding.swipeRefresh.setOnRefreshListener {
            // Every pull builds a new LiveData and adds a new observer; the builder block starts
            // once that observer is active.
            liveData { DashboardRefreshCoroutine(this, viewModel) }
                .observe(viewLifecycleOwner, ObserverAdapter(11, DashboardResultObserver(this, 1)))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
