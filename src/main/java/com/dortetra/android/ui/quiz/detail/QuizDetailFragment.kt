package com.dortetra.android.ui.quiz.detail

import adapters.ConcatItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.data.QuizDetailBinding
import com.dortetra.android.ui.quiz.QuizViewModel
import dagger.hilt.android.AndroidEntryPoint
import extensions.setQuizTitle
import kotlinx.coroutines.launch
import app.quiz2.QuestionAdapter
import app.quiz3.QuizDetailClickListener
import app.core.InjectedFragment
import app.di.DeviceCareComponent
import app.observer.IndexedObserver
import app.ui.dispatch.SwitchingCallback
import com.dortetra.android.ui.quiz.launchDetail
import com.dortetra.android.ui.quiz.submitQuiz

/**
 * Quiz detail page.
 */
@AndroidEntryPoint
class QuizDetailFragment : InjectedFragment() {
    /**
     * Holds a value only between onCreateView and onDestroyView; every non-null assertion on it
     * relies on being called inside that window.
     */
    var binding: QuizDetailBinding? = null

    /**
     * Concat adapter.
     */
    val concatAdapter = ConcatItemAdapter()

    /**
     * Sub adapter added to [concatAdapter].
     */
    private val itemAdapter = QuestionAdapter(1)

    /**
     * Quiz details view model.
     */
    @JvmField val viewModel: Lazy<QuizViewModel> = viewModels()

    /**
     * Create view.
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
        binding = QuizDetailBinding.inflate(inflater, container)

        // The binding was assigned on the previous line, so the assertion cannot fail here.
        return binding!!.root
    }


    /**
     * On view created.
     *
     * @param view an instance of the [View]
     * @param savedInstanceState an instance of the [Bundle]
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get arguments.
        arguments?.let { bundle ->

            requireActivity().setQuizTitle(bundle.getString("quiz"))

            // Load the quiz with the given id.
            bundle.getString("id")?.let { id ->
                viewModel.value.viewModelScope.launch { viewModel.value.submitQuiz(id) }
            }
        }

        // Observe view updates.
        viewModel.value.feedbackView
            .observe(viewLifecycleOwner, IndexedObserver(23, SwitchingCallback(this, 24)))

        // Listen to the button.
        binding!!.error.button.setOnClickListener(QuizDetailClickListener(this, 1))
    }

    /**
     * On view updates.
     *
     * @param view an instance of the [View]
     */
    private fun onUpdate(view: View) {
        // Runs once for each value feedbackView emits while the view lifecycle is at least
        // started.
        concatAdapter.addAdapter(itemAdapter)
    }

    /**
     * On destroy view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared because the fragment can outlive its view; keeping the binding would hold the
        // destroyed view hierarchy.
        binding = null
    }

    /** The detail's question list, as its renderer reads it. */
    val questionsAdapter get() = itemAdapter

    /** Loads the quiz detail again (the error view's retry). */
    fun loadDetail() {
        arguments?.getString("id")?.let { viewModel.value.launchDetail(it) }
    }

    override fun injectMembers(component: DeviceCareComponent) {
        // Nothing is injected: the view model comes from Hilt's factory.
    }
}
