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

/**
 * Quiz detail page.
 */
@AndroidEntryPoint
class QuizDetailFragment : Fragment() {
    /**
     * Holds a value only between onCreateView and onDestroyView; every non-null assertion on it
     * relies on being called inside that window.
     */
    private var binding: QuizDetailBinding? = null

    /**
     * Concat adapter.
     */
    private val concatAdapter = ConcatItemAdapter()

    /**
     * Sub adapter added to [concatAdapter].
     */
    private val itemAdapter = QuestionAdapter(1)

    /**
     * Quiz details view model.
     */
    private val viewModel: QuizViewModel by viewModels()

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
                viewModel.viewModelScope.launch { viewModel.submitQuiz(id) }
            }
        }

        // Observe view updates.
        viewModel.feedbackView
            .observe(viewLifecycleOwner, this::onUpdate)

        // Listen to the button.
        binding!!.button.button.setOnClickListener(QuizDetailClickListener(this, 0))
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
}
