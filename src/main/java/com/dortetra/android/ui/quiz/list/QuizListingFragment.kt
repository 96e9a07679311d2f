package com.dortetra.android.ui.quiz.list

import android.os.Bundle
import android.support.v4.media.b_2 as ButtonLayoutBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.data.QuizDetailBinding
import com.dortetra.android.R
import com.dortetra.android.ui.quiz.QuizViewModel
import app.ui.paging.PagingLoadStateAdapter
import dagger.hilt.android.AndroidEntryPoint
import extensions.isNetworkAvailable
import extensions.startNotifications
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import listinglayout.FragmentQuizListingBinding
import quizlist.QuizListAdapter
import quizlisting.QuizListingClickListener
import quizlisting.QuizListingStateRetry
import views.ViewFinder
import app.core.InjectedFragment
import app.di.DeviceCareComponent
import app.ui.dispatch.SwitchingCallback
import app.ui.paging.withLoadStateHeaderAndFooter

/**
 * Full quiz listings page.
 */
@AndroidEntryPoint
class QuizListingFragment : InjectedFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; onUpdate uses safe calls because the
     * load state listener is not tied to the view lifecycle.
     */
    var binding: FragmentQuizListingBinding? = null

    /**
     * Quiz view model.
     */
    private val viewModel: QuizViewModel by viewModels()

    /**
     * RecyclerView adapter for the quiz list.
     */
    private val listAdapter = QuizListAdapter(2)

    /**
     * On create view.
     *
     * @param inflater the layout inflater
     * @param container an instance of the [ViewGroup]
     * @param savedInstanceState an instance of the [Bundle]
     *
     * @return the view
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container; the container only supplies layout parameters.
        val view = inflater.inflate(R.layout.fragment_quiz_listing, container, false)

        // Bind the required child views; the first missing one fails.
        var missingId = R.id.error
        // missingId is set before each lookup, so the first null names the right view. If error
        // and loading are found but new_quiz is not, the exception reports new_quiz.
        val errorView = ViewFinder.findChildViewById(view, R.id.error)
        if (errorView != null) {
            val error = ButtonLayoutBinding.bind(errorView)
            missingId = R.id.loading
            val loading = ViewFinder.findChildViewById(view, R.id.loading) as ProgressBar?
            if (loading != null) {
                missingId = R.id.new_quiz
                val newQuiz = ViewFinder.findChildViewById(view, R.id.new_quiz) as TextView?
                if (newQuiz != null) {
                    missingId = R.id.no_result
                    val noResultView = ViewFinder.findChildViewById(view, R.id.no_result)
                    if (noResultView != null) {
                        val noResult = QuizDetailBinding.bind(noResultView)
                        missingId = R.id.recyclerView
                        val recyclerView = ViewFinder.findChildViewById(view, R.id.recyclerView) as RecyclerView?
                        if (recyclerView != null) {
                            missingId = R.id.title_tv
                            val titleTv = ViewFinder.findChildViewById(view, R.id.title_tv) as TextView?
                            if (titleTv != null) {
                                // The root must be a ConstraintLayout, or this cast throws
                                // ClassCastException.
                                binding = FragmentQuizListingBinding(
                                    view as ConstraintLayout, error, loading,
                                    newQuiz, noResult, recyclerView, titleTv
                                )

                                return binding!!.root
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/entry" name, so the message names the exact
        // missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * On destroy view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // listAdapter is a field that outlives the view, so it is detached first. Otherwise it
        // would keep the destroyed RecyclerView referenced through its observer.
        binding!!.recyclerView.adapter = null
        listAdapter.removeLoadStateListener(loadStateHandler)
        binding = null
    }

    /**
     * On view created.
     *
     * @param view an instance of the [View]
     * @param savedInstanceState an instance of the [Bundle]
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listen to new quiz and error button clicks.
        binding!!.newQuiz.setOnClickListener(QuizListingClickListener(this, 0))
        binding!!.error.button.setOnClickListener(QuizListingClickListener(this, 1))

        // The RecyclerView adapters.
        binding!!.recyclerView.adapter = listAdapter.withLoadStateHeaderAndFooter(

            // List header.
            header = PagingLoadStateAdapter(QuizListingStateRetry(this, 0)),

            // List footer.
            footer = PagingLoadStateAdapter(QuizListingStateRetry(this, 1))
        )

        // Listen to load state updates.
        listAdapter.addLoadStateListener(loadStateHandler)

        // Start observing viewmodel data.
        viewLifecycleOwner.lifecycleScope.launch {

            // Launched in the view lifecycle scope, so collection stops when the view is
            // destroyed. collectLatest cancels a pending submitData when newer PagingData arrives.
            viewModel.data.collectLatest {

                // Set latest data in the viewmodel to the list adapter
                listAdapter.submitData(it)
            }
        }
    }

    /**
     * Handle load state updates on the list.
     *
     * @param loadStates the current load states
     */
    private fun onUpdate(loadStates: CombinedLoadStates) {
        // Show the progress bar while the list refreshes.
        binding?.loading?.visibility =
            if (loadStates.refresh is LoadState.Loading) View.VISIBLE else View.GONE
    }

    /**
     * On resume.
     */
    override fun onResume() {
        // Runs on every return to the foreground, so the list reloads each time the page resumes
        // with a network connection.
        super.onResume()

        // Only load when there's internet.
        if (requireContext().isNetworkAvailable()) {

            // Reload the list.
            listAdapter.refresh()

            // Notifications start only on the same online path as the refresh; when offline,
            // neither happens and the current list stays.
            requireContext().startNotifications()
        }
    }

    /** Empty state, "start new quiz", spinner and error view follow the list's load states. */
    private val loadStateHandler: (CombinedLoadStates) -> Unit = { SwitchingCallback(this, 25)(it) }

    /** The list's adapter, as the load-state handler and the buttons read it. */
    val adapter get() = listAdapter

    /** Opens the start screen of a new quiz. */
    fun startNewQuiz() {
        findNavController().navigate(R.id.startQuizFragment)
    }

    override fun injectMembers(component: DeviceCareComponent) {
        // Nothing is injected: the view model comes from Hilt's factory.
    }
}
