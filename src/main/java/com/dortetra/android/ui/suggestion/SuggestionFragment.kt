/*
 * Shows search suggestions for one kind of page and lets the user filter them by typing.
 * onCreateView inflates the binding, and onViewCreated reads the "type" and "text" arguments and
 * asks the view model for a search. It then sends each search result to SuggestionObserver and
 * wires the search view's text to filtering adapter. startSearch stores the page kind in type,
 * which navigation exposes. The binding exists only between onCreateView and onDestroyView, so
 * every binding!! use must stay inside that window.
 */
package com.dortetra.android.ui.suggestion

import android.os.Bundle
import android.support.v4.media.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.x_2
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels

import com.dortetra.android.R
import com.dortetra.android.extensions.applyPageInformation

import dagger.hilt.android.AndroidEntryPoint
import app.core.InjectedFragment
import app.di.DeviceCareComponent
import app.exam.online.ExamListAdapter
import app.suggestion.SuggestionObserver

@AndroidEntryPoint
class SuggestionFragment : InjectedFragment() {
    var binding: x_2? = null
    /**
     * hiltNavGraphViewModels returns a Lazy, so each use goes through .value. Scoping the view
     * model to the mobile_navigation graph shares one instance among that graph's fragments and
     * keeps it alive while the graph is on the back stack.
     */
    val viewModel = hiltNavGraphViewModels<SuggestionViewModel>(R.id.mobile_navigation)
    private var type: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().applyPageInformation(arguments?.getString("type"))
        startSearch()
        // The initial text is set before the listener below is attached, so restoring it does not
        // run adapter.filter.
        val query = arguments?.getString("text")
        (binding!!.g as SearchView).apply {
            // Fills in the query and submits it when it is not empty
            setQuery(query, true)
        }
        (binding!!.g as SearchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // adapter stays null until the first result arrives, so filtering before then does
                // nothing; returning true marks the event as handled.
                adapter?.filter(query)
                return true
            }
            override fun onQueryTextChange(newText: String?): Boolean {
                adapter?.filter(newText)
                return true
            }
        })

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
        // matching the point where binding is cleared.
        viewModel.value.searchResult.observe(viewLifecycleOwner) {
            SuggestionObserver(this, 0)(it)
        }
        ((binding!!.c as b_2).h as Button).setOnClickListener {
            startSearch()

        }
    }
    private fun startSearch() {
        val page = arguments?.getString("type")
        val query = arguments?.getString("text") ?: ""
        // Without a "type" argument no search is requested and type stays null, so navigation
        // yields "".
        if (page != null) {
            type = page
            viewModel.value.getSearch(page, query)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = x_2.i(inflater, container)
        return binding!!.f()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; any binding!! access after this throws.
        binding = null
    }
    companion object {
        const val defaultValue = 0
    }

    /** The list of the search's suggestions (set by SuggestionObserver when they arrive). */
    var adapter: ExamListAdapter? = null

    /** The kind of suggestion asked for ("Subject", "Year", "Grade"): the key the pick is saved under. */
    val navigation: String get() = type ?: ""

    override fun injectMembers(component: DeviceCareComponent) {
        // Nothing is injected: the view model comes from Hilt's factory.
    }
}
