/*
 * Shows a searchable list for one sign-up field, chosen by the "type" argument. That argument sets
 * the toolbar title and selects the list branch. Each result from viewModel.getSuggestions fills
 * the RecyclerView, and the full list is kept in suggestions. The search box filters that kept
 * list into the adapter. Clicking an item stores it as "selection" on the previous back-stack
 * entry and pops back, where SignUpFragment's observer puts it in the grade field.
 */
package com.dortetra.android.account.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.dortetra.android.BR
import com.dortetra.android.R
import com.dortetra.android.account.AccountViewModel
import com.dortetra.android.account.login.LoginActivity
import com.dortetra.android.databinding.RecyclerviewLayoutBinding
import com.dortetra.android.util.Constants

import dagger.hilt.android.AndroidEntryPoint
import app.core.InjectedFragment
import app.di.DeviceCareComponent
import com.dortetra.android.data.local.model.Suggestion
import com.dortetra.android.data.remote.response.ApiResponse
import com.dortetra.android.data.remote.util.Result

import header.ListHeaderBinding

import java.util.Locale

@AndroidEntryPoint
class SignUpSuggestionFragment : InjectedFragment() {
    /**
     * Nothing is assigned here; the view model comes from the navigation-graph delegate.
     */
    override fun injectMembers(component: DeviceCareComponent) {}

    private var headerBinding: ListHeaderBinding? = null
    private var binding: RecyclerviewLayoutBinding? = null
    /**
     * This must be set before the search hint reads it, so arguments have to be present; otherwise
     * the lateinit read throws.
     */
    private lateinit var navigation: String

    /** The whole list of the latest answer; each search filters this, not the list shown. */
    private var suggestions: List<String> = emptyList()

    /**
     * Scoped to R.id.login_navigation, so this is the same instance SignUpFragment holds.
     */
    private val viewModel: AccountViewModel by hiltNavGraphViewModels(R.id.login_navigation)

    /** The names of the server's suggestions in a result; none before it arrives or after a failure. */
    private fun names(result: Result<*>): List<String> =
        ((result.source as ApiResponse<*>?)?.data ?: emptyList()).map { (it as Suggestion).name }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (arguments != null) {
            (requireActivity() as LoginActivity).toolbarHelper?.setTitle(
                    "Choose ${arguments?.getString("type")}"
            )
            // toString() on a missing key yields the text "null", which matches none of the
            // branches below, so the list stays empty.
            navigation = arguments?.getString("type").toString()
        }

        // Search Filtering
        (binding!!.search as SearchView).queryHint = "Search $navigation"
        (binding!!.search as SearchView).setOnQueryTextListener(
                object : SearchView.OnQueryTextListener {
                    // Returning false leaves submit to SearchView's default handling; filtering
                    // happens only on text changes.
                    override fun onQueryTextSubmit(query: String?): Boolean = false

                    // Matches by case-insensitive substring in the default locale. search!!
                    // assumes a non-null query. An empty query submits the whole list again.
                    override fun onQueryTextChange(search: String?): Boolean {
                        val searchText = search!!.lowercase(Locale.getDefault())
                        // For example, the text "Gr" over ["Grade 1", "Bio"] becomes "gr", so only
                        // "Grade 1" is submitted.
                        if (searchText.isNotEmpty()) {
                            suggestions.filter { it.lowercase(Locale.getDefault()).contains(searchText) }.let {
                                (binding!!.recyclerview.adapter as? GenericAdapter<String>)?.submitList(
                                        it
                                )
                            }

                            // Replays the RecyclerView's layout animation over the filtered rows.
                            binding!!.recyclerview.scheduleLayoutAnimation()
                        } else
                                (binding!!.recyclerview.adapter as? GenericAdapter<String>)?.submitList(
                                        suggestions
                                )
                        // Returning false reports the change as not consumed.
                        return false
                    }
                }
        )

        // Each emission recreates the layout manager and adapter, so the shown list and the search
        // source both reset to the newest result.
        viewModel.getSuggestions(navigation).observe(viewLifecycleOwner) { result ->

            binding!!.ddlvLayout.visibility = View.VISIBLE

            with(binding!!.recyclerview) {
                layoutManager = LinearLayoutManager(requireContext())

                // The click listener sets "selection" before popBackStack, so the value is already
                // there when SignUpFragment's entry becomes current again.
                setAdapter(
                        itemLayout = R.layout.dropdown_layout,
                        itemId = BR.item,
                        clickListener = {item ->

                            val loginNav: NavController = findNavController()
                            loginNav.previousBackStackEntry?.savedStateHandle?.set("selection", item)
                            loginNav.popBackStack()

                        },
                        dataSet = mutableListOf<String>().also {
                            // "Region" adds nothing here. "Section" fills the list from
                            // Constants.subjectCategories, "Grade" from the server's answer, and any
                            // other type leaves it empty.
                            when (navigation) {
                                "Region" -> it
                                "Section" -> it.addAll(Constants.subjectCategories.map { category -> category.toString() })
                                "Grade" -> it.addAll(names(result))
                            }
                            // suggestions is the same list object passed as dataSet, and searches
                            // filter from it.
                            suggestions = it
                        }
                )
                (adapter as? GenericAdapter<String>)?.submitList(
                        mutableListOf<String>().also {
                            // A separate list built by the same branches is submitted; for
                            // "Grade", names(result) is read a second time.
                            when (navigation) {
                                "Region" -> it
                                "Section" -> it.addAll(Constants.subjectCategories.map { category -> category.toString() })
                                "Grade" -> it.addAll(names(result))
                            }
                        }
                )
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        // The binding is stored for onViewCreated's lookups, and its root is returned.
        return (RecyclerviewLayoutBinding.inflate(inflater, container, false)).also { binding = it }
                .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later binding!! calls throw, so observers and listeners must not outlive the view.
        binding = null
    }
}
