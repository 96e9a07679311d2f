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

import com.dortetra.android.R
import com.dortetra.android.account.AccountViewModel
import com.dortetra.android.account.login.LoginActivity
import com.dortetra.android.databinding.RecyclerviewLayoutBinding
import com.dortetra.android.util.Constants
import app.exam.online.ExamListAdapter
import app.nav.SignUpSuggestionHandler
import observers.ObserverAdapter
import ui.showToast

import dagger.hilt.android.AndroidEntryPoint
import app.core.InjectedFragment
import app.di.DeviceCareComponent

import header.ListHeaderBinding

import java.util.Locale

@AndroidEntryPoint
class SignUpSuggestionFragment : InjectedFragment() {
    override fun injectMembers(component: DeviceCareComponent) {}

    private var headerBinding: ListHeaderBinding? = null
    var binding: RecyclerviewLayoutBinding? = null
    lateinit var navigation: String

    val viewModel: AccountViewModel by hiltNavGraphViewModels(R.id.login_navigation)

    /** The server's suggestions; SignUpSuggestionHandler sets it when they arrive. */
    lateinit var adapter: ExamListAdapter

    fun showMessage(message: String) {
        showToast(requireContext(), message)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // navigation is lateinit and set only here. Without arguments, the first read in the
        // search hint throws.
        if (arguments != null) {
            (requireActivity() as LoginActivity).toolbarHelper?.setTitle(
                    "Choose ${arguments?.getString("type")}"
            )
            // A missing "type" key becomes the string "null", which the server does not offer.
            navigation = arguments?.getString("type").toString()
        }

        // Search Filtering
        (binding!!.search as SearchView).queryHint = "Search $navigation"
        (binding!!.search as SearchView).setOnQueryTextListener(
                object : SearchView.OnQueryTextListener {
                    // Returning false leaves the submit action to SearchView's default handling.
                    override fun onQueryTextSubmit(query: String?): Boolean = false

                    // Matches by case-insensitive substring (ExamListAdapter.filter). search!!
                    // assumes a non-null query. An empty query shows the whole list again.
                    override fun onQueryTextChange(search: String?): Boolean {
                        val searchText = search!!.lowercase(Locale.getDefault())
                        if (searchText.isNotEmpty()) {
                            if (this@SignUpSuggestionFragment::adapter.isInitialized) adapter.filter(searchText)

                            // Replays the item animation for the newly submitted list.
                            binding!!.recyclerview.scheduleLayoutAnimation()
                        } else if (this@SignUpSuggestionFragment::adapter.isInitialized) adapter.filter(null)
                        return false
                    }
                }
        )

        // Observed with the view lifecycle, so updates stop when the view is destroyed. A pick is
        // stored in the graph's view model under the type and the picker closes (SelectHandler).
        binding!!.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        viewModel.getSuggestions(navigation).observe(viewLifecycleOwner, ObserverAdapter(0, SignUpSuggestionHandler(this)))
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        return (RecyclerviewLayoutBinding.inflate(inflater, container, false)).also { binding = it }
                .root
    }

    /**
     * Clears the binding because the fragment can outlive its view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
