package com.dortetra.android.ui.exam.online

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import c8.o_2
import com.dortetra.android.R
import com.dortetra.android.data.local.model.StartExam
import com.dortetra.android.main.MainViewModel
import com.dortetra.android.ui.exam.ExamViewModel
import com.google.gson.reflect.TypeToken
import app.repository.ExamRepository
import dagger.hilt.android.AndroidEntryPoint
import app.data.QuizFragmentBinding
import javax.inject.Inject
import app.exam.online.ExamActionClickListener
import app.exam.online.OnlineExamCallbacks
import app.quiz2.QuizAdapter
import recycler.MergedAdapter

@AndroidEntryPoint
class OnlineExamFragment : Fragment() {
    private val viewModel: ExamViewModel by viewModels()
    private var _binding: QuizFragmentBinding? = null
    private lateinit var exam: StartExam
    private lateinit var adapter: QuizAdapter
    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    private val mainViewModel: MainViewModel by hiltNavGraphViewModels(R.id.mobile_navigation)

    @Inject
    lateinit var examRepository: ExamRepository

    private val mergedAdapter = MergedAdapter()
    private val items = ArrayList<Any>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


       val answer = arguments?.getBoolean("show_answer") ?: false
       // "show_answer" defaults to false when absent. The adapter's callback and the back-press
       // callback share a class and differ only by offset (+4 vs +2), so each offset must stay
       // unique.
       adapter = QuizAdapter(OnlineExamCallbacks(this, defaultIndex + 4), answer)

        // Tied to the view lifecycle, so the back handler is removed in onDestroyView and not
        // stacked on each view recreation.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = OnlineExamCallbacks(this, defaultIndex + 2)
        )

       // If "exam" is absent, exam stays unset and any later read of it throws, since it is
       // lateinit.
       arguments?.getString("exam")?.let {json ->
           // Parses the exam passed in the fragment arguments as JSON
           exam = o_2().a().b(json, object: TypeToken<StartExam>(){}.b)
           binding.state.text = "${exam.subject} \u2022 ${exam.year}"
           // Writing back into arguments keeps subject_id and year with the fragment's saved state
           // across recreation.
           arguments?.putString("subject_id", exam.subjectId)
           arguments?.putString("year", exam.year)
       }




        // Observing with viewLifecycleOwner stops delivery after onDestroyView, when binding would
        // throw.
        viewModel.questions.observe(viewLifecycleOwner, OnlineExamCallbacks(this, defaultIndex))

        binding.secondary.h.setOnClickListener(ExamActionClickListener(this, defaultIndex))
        binding.primary.setOnClickListener(ExamActionClickListener(this, defaultIndex + 1))

    }

   companion object {
       /**
        * Base for the callback offsets used here (0, 1, 2, 4); changing it shifts every one of
        * them together.
        */
       const val defaultIndex = 0
   }

   override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = QuizFragmentBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
