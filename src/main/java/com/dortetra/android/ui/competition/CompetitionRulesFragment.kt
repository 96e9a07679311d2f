/*
 * Inflates the competition rules screen, checks every required view, including the image inside
 * the nested awards layout, and builds a CompetitionRulesBinding from them. When the view is
 * ready, each value of the view model's rules data goes to a SwitchingCallback built from this
 * fragment, and start-button clicks go to an ActionClickListener. The binding is valid only
 * between onCreateView and onDestroyView.
 */
package com.dortetra.android.ui.competition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.core.InjectedFragment
import app.di.DeviceCareComponent
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.dortetra.android.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.AwardsBinding
import databinding.CompetitionRulesBinding
import app.ui.dispatch.SwitchingCallback
import app.ui.paging.ActionClickListener

@AndroidEntryPoint
class CompetitionRulesFragment : InjectedFragment() {

    /** Nothing to inject; its view model comes from the Hilt factory. */
    override fun injectMembers(component: DeviceCareComponent) {
    }

    private var _binding: CompetitionRulesBinding? = null

    /**
     * Scoped to this fragment, so it is a different instance from the one CompetitionFragment
     * obtains.
     */
    private val viewModel: CompetitionViewModel by viewModels()


    /**
     * Throws while _binding is null, before onCreateView or after onDestroyView.
     */
    val binding get() = _binding!!
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_competition_rules, container, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.agree_chb
        // Each found view moves id on, so the shared failure path reports the first missing view.
        val agreeChb = ViewBindings.findChildViewById<CheckBox>(view, R.id.agree_chb)
        if (agreeChb != null) {
            id = R.id.awards
            val awardsView = ViewBindings.findChildViewById<View>(view, R.id.awards)
            if (awardsView != null) {
                // Looked up inside awardsView rather than the root; because it is nested, a
                // missing image throws here with its own id instead of going through id.
                val image = ViewBindings.findChildViewById<ImageView>(awardsView, R.id.image)
                if (image == null) {
                    val resourceName = awardsView.resources.getResourceName(R.id.image)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                // The awards layout's root must be a ConstraintLayout for this cast.
                val awards = AwardsBinding(awardsView as ConstraintLayout, image)
                id = R.id.comp_rules
                val compRules = ViewBindings.findChildViewById<TextView>(view, R.id.comp_rules)
                if (compRules != null) {
                    id = R.id.error
                    val error = ViewBindings.findChildViewById<View>(view, R.id.error)
                    if (error != null) {
                        // Runs only when error exists, before the remaining lookups.
                        android.support.v4.media.b_2.a(error)
                        id = R.id.layout_data
                        val layoutData = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layout_data)
                        if (layoutData != null) {
                            id = R.id.layout_error
                            // layout_error must exist but is not kept in the binding.
                            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layout_error) != null) {
                                id = R.id.loading
                                val loading = ViewBindings.findChildViewById<ProgressBar>(view, R.id.loading)
                                if (loading != null) {
                                    id = R.id.start_btn
                                    val startBtn = ViewBindings.findChildViewById<Button>(view, R.id.start_btn)
                                    if (startBtn != null) {
                                        // The root of fragment_competition_rules must be a
                                        // ScrollView.
                                        val root = view as ScrollView
                                        // error and layout_error are checked but not stored, so
                                        // they are not reachable through binding.
                                        _binding = CompetitionRulesBinding(root, agreeChb, awards, compRules, layoutData, loading, startBtn)
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails; id then holds the first view not found, for example
        // R.id.loading if every view before it was found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The rules and the award image from the server (SwitchingCallback kind 12)
        viewModel.rules.observe(viewLifecycleOwner){
            SwitchingCallback(this, 12)(it)
        }

        // Set after the binding exists; each click builds a new ActionClickListener and calls it
        // once.
        binding.startBtn.setOnClickListener{
            ActionClickListener(this, 4).onClick(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; binding access after this throws.
        _binding = null
    }

    companion object {
        /** Read by the start button's handler; it selects nothing. */
        const val initialState = 0
    }
}
