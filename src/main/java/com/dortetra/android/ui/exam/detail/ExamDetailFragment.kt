/*
 * Shows one exam attempt's detail. The "exam" argument sets the activity's title, and the "id"
 * argument is stored and used to start a fetch in the view model's scope. Rendering runs through
 * the uiState observer, which gets this fragment and reads the two exposed adapters. The binding
 * exists only between onCreateView and onDestroyView, so every binding!! read must fall inside
 * that window.
 */
package com.dortetra.android.ui.exam.detail

import android.os.Bundle
import android.support.v4.media.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.core.InjectedFragment
import app.di.DeviceCareComponent
import kotlinx.coroutines.launch
import com.bumptech.glide.c_2
import com.dortetra.android.ui.exam.ExamViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.exam.ExamFetchCoroutine
import f4.ExamDetailClickListener
import crypto.setExamTitle
import app.data.QuizDetailBinding
import o1.ObserverAdapter
import app.quiz2.QuestionAdapter
import t1.ConcatItemAdapter
import app.ui.dispatch.SwitchingCallback as ExamStateObserver

@AndroidEntryPoint
class ExamDetailFragment : InjectedFragment() {

    val composite = ConcatItemAdapter()
    val holder = QuestionAdapter(0)
    /**
     * Scoped to this fragment, so uiState and a running fetch survive view recreation.
     */
    val viewModel: ExamViewModel by viewModels()
    /**
     * Kept nullable and cleared in onDestroyView, so the fragment holds no views while it sits on
     * the back stack.
     */
    var binding: QuizDetailBinding? = null

    // The names the detail renderer (SwitchingCallback 14) reads the adapters by.
    val concatAdapter: ConcatItemAdapter get() = composite
    val questionsAdapter: QuestionAdapter get() = holder

    /** The exam attempt shown (the "id" argument); null when none was given. */
    var examId: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = QuizDetailBinding.inflate(inflater, container).also { this@ExamDetailFragment.binding = it }

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, no title is set and nothing loads, but uiState is still observed.
        val arguments = arguments
        if (arguments != null) {
            // Runs even when "id" is absent, and may pass a null title.
            setExamTitle(requireActivity(), arguments.getString("exam"))
            val string = arguments.getString("id")
            if (string != null) {
                val viewModel = this@ExamDetailFragment.viewModel
                // Loads the exam with this id in the view model's scope
                examId = string
                loadDetail()
            }
        }

        // Observing with viewLifecycleOwner detaches the callback when the view is destroyed, so
        // it never renders into a cleared binding.
        viewModel.uiState.observe(viewLifecycleOwner, ObserverAdapter(12, ExamStateObserver(this, 14)))

        ((binding!!.second as b_2).h as Button).setOnClickListener(ExamDetailClickListener(this, 0))
    }

    override fun injectMembers(component: DeviceCareComponent) {
    }

    /** Loads the exam attempt's detail (exams/detail-exam) into the view model's result. */
    fun loadDetail() {
        // With no id this returns without work; each call with an id launches a separate fetch.
        val id = examId ?: return
        // Because it runs in viewModelScope, the fetch is not cancelled by view destruction, only
        // when the view model is cleared.
        viewModel.viewModelScope.launch { ExamFetchCoroutine(this, viewModel, id) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding!! throws NullPointerException until the next onCreateView.
        binding = null
    }
}
