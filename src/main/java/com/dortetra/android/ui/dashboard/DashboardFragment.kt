package com.dortetra.android.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dortetra.android.R
import app.dashboard.DashboardResultObserver
import dagger.hilt.android.AndroidEntryPoint
import app.di.SwitchingCallback
import app.data.DashboardBinding
import o1.ObserverAdapter
import p7.findChildViewById
import t1.ConcatItemAdapter

@AndroidEntryPoint
class DashboardFragment : Fragment() {

    val viewModel: DashboardViewModel by viewModels()
    var binding: DashboardBinding? = null
    val composite = ConcatItemAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_dashboard, container, false)
        // Id of the child looked up last, reported when it is missing
        var id = R.id.loading
        val loading = findChildViewById(view, R.id.loading) as ProgressBar?
        if (loading != null) {
            // Each lookup first records its id, so a failure reports the first child that was not
            // found.
            id = R.id.recyclerView
            val recyclerView = findChildViewById(view, R.id.recyclerView) as RecyclerView?
            if (recyclerView != null) {
                id = R.id.refresh
                val refresh = findChildViewById(view, R.id.refresh) as SwipeRefreshLayout?
                if (refresh != null) {
                    val binding = DashboardBinding(view as ConstraintLayout, loading, recyclerView, refresh, 7)
                    this.binding = binding
                    return binding.root
                }
            }
        }
        // getResourceName returns the full "package:type/entry" name, so the message names the
        // missing view clearly.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is set in onCreateView, which always runs before this, so it is non-null
        // here.
        val binding = binding!!
        (binding.loading as ProgressBar).visibility = View.VISIBLE

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, and a
        // recreated view registers a fresh one.
        viewModel.results.observe(
            viewLifecycleOwner,
            ObserverAdapter(11, DashboardResultObserver(this, 0))
        )

        (binding.refresh as SwipeRefreshLayout).setOnRefreshListener(SwitchingCallback(this, 4))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the view hierarchy after it is
        // gone.
        binding = null
    }
}
