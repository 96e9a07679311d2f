/*
 * Inflates the competition screen, checks its required views and keeps the loading bar and list in
 * a binding that is valid only while the view exists. Once the view is created, each value of the
 * view model's competition data is passed to a SwitchingCallback built from this fragment.
 * concatAdapter belongs to the fragment, not the view, so onDestroyView detaches it from the list
 * and empties it before clearing the binding.
 */
package com.dortetra.android.ui.competition

import adapter.ConcatItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.core.InjectedFragment
import app.di.DeviceCareComponent
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.dortetra.android.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ProgressRecyclerBinding as AppComponent
import app.ui.dispatch.SwitchingCallback

@AndroidEntryPoint
class CompetitionFragment : InjectedFragment() {

    /** Nothing to inject; its view model comes from the Hilt factory. */
    override fun injectMembers(component: DeviceCareComponent) {
    }

    private var _binding: AppComponent? = null

    /**
     * Scoped to this fragment, so its data outlives view recreation and configuration changes.
     */
    private val viewModel: CompetitionViewModel by viewModels()
    /**
     * Lives as long as the fragment, longer than any one RecyclerView it is attached to.
     */
    val concatAdapter = ConcatItemAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_competition, container, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.error
        // Each found view moves id on, so a failure reports the first missing view.
        val error = ViewBindings.findChildViewById<View>(view, R.id.error)
        if (error != null) {
            android.support.v4.media.b_2.a(error)
            id = R.id.loading
            val loading = ViewBindings.findChildViewById<ProgressBar>(view, R.id.loading)
            if (loading != null) {
                id = R.id.recyclerView
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                if (recyclerView != null) {
                    id = R.id.title_tv
                    // title_tv must exist but is not kept in the binding.
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.title_tv) != null) {
                        val root = view as ConstraintLayout
                        // Only loading and recyclerView are stored; error and title_tv are just
                        // checked.
                        _binding = AppComponent(root, loading, recyclerView, 0)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before _binding is cleared, since binding throws once it is null.
        binding.recyclerView.adapter = null
        // The sections are added again when the next view shows the state
        concatAdapter.adapters.toList().forEach { concatAdapter.removeAdapter(it) }
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view's lifecycle, so the observer stops at onDestroyView and is not left
        // behind when the view is rebuilt.
        viewModel.competition.observe(viewLifecycleOwner){
            // The state (none, active, completed) and the winners (SwitchingCallback kind 11)
            SwitchingCallback(this, 11)(it)
        }
    }

    val binding get() = _binding!!
}
