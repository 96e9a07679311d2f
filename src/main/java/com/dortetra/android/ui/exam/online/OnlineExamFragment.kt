/*
 * Shows one online exam's questions in a list and wires its two action buttons and the back press.
 * In onViewCreated it reads "show_answer" and the JSON exam from the arguments, builds the
 * QuizAdapter, parses the exam into `exam`, fills the header, and copies the subject id and year
 * back into the arguments. Question updates from the ExamViewModel go through a CaseObserver to an
 * OnlineExamCallbacks, and the back press and buttons go to helpers of the same kinds. Each helper
 * gets this fragment plus an index counted from defaultIndex, so one helper class serves several
 * roles. The binding exists only from onCreateView to onDestroyView.
 */
package com.dortetra.android.ui.exam.online

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.core.InjectedFragment
import app.di.DeviceCareComponent
import com.dortetra.android.data.local.model.QuizResult
import dialog.LoadingDialog
import observers.CaseObserver
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.google.gson.GsonBuilder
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
import androidx.recyclerview.widget.ConcatAdapter as MergedAdapter

@AndroidEntryPoint
class OnlineExamFragment : InjectedFragment() {
    @JvmField val viewModel: Lazy<ExamViewModel> = viewModels()
    private var _binding: QuizFragmentBinding? = null
    lateinit var exam: StartExam
    private lateinit var adapter: QuizAdapter
    // This property is only valid between onCreateView and
    // onDestroyView.
    val binding get() = ExamQuestionsBinding(_binding!!)

    private val mainViewModel: MainViewModel by hiltNavGraphViewModels(R.id.mobile_navigation)

    @Inject
    lateinit var examRepository: ExamRepository

    private val mergedAdapter = MergedAdapter()
    @JvmField val items = ArrayList<QuizResult>()

    // The names the exam's helpers (OnlineExamCallbacks, ClickHandler 4) read these by.
    val multipleChoice: QuizAdapter get() = adapter
    val concatAdapter: MergedAdapter get() = mergedAdapter

    /** The "Submitting exam..." dialog. */
    @Inject
    lateinit var loadingDialog: LoadingDialog

    /**
     * Fills both injected fields by hand: the repository comes from the singleton component's
     * provider and is cast, and the dialog comes from the activity component.
     */
    override fun injectMembers(component: DeviceCareComponent) {
        examRepository = component.singletonComponent.examRepositoryProvider.get() as ExamRepository
        loadingDialog = component.activityComponent.createActivityHelper()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


       // A missing arguments Bundle and a missing key both give false, so answers stay hidden
       // unless the caller asks for them.
       val answer = arguments?.getBoolean("show_answer") ?: false
       // Index defaultIndex + 4, that is 4, picks this helper's role among the OnlineExamCallbacks
       // built here.
       adapter = QuizAdapter(OnlineExamCallbacks(this, defaultIndex + 4), answer)

        // Registering with viewLifecycleOwner removes the callback when the view is destroyed, so
        // a recreated view never stacks a second one.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = OnlineExamCallbacks(this, defaultIndex + 2)
        )

       // Without an "exam" argument this block is skipped and `exam` stays unset, so any later
       // read of it throws UninitializedPropertyAccessException.
       arguments?.getString("exam")?.let {json ->
           // Parses the exam passed in the fragment arguments as JSON
           exam = GsonBuilder().create().fromJson(json, object: TypeToken<StartExam>(){}.type)
           // For a subject "Biology" and year "2019" the header reads "Biology • 2019".
           binding.state.text = "${exam.subject} \u2022 ${exam.year}"
           // Stored in the same Bundle, so later readers of this fragment's arguments find them as
           // plain keys without parsing the JSON again.
           arguments?.putString("subject_id", exam.subjectId)
           arguments?.putString("year", exam.year)
       }




        // Observing with viewLifecycleOwner stops updates once the view is destroyed and before
        // _binding is cleared.
        viewModel.value.questions.observe(viewLifecycleOwner, CaseObserver(defaultIndex, OnlineExamCallbacks(this, defaultIndex)))

        (binding.secondary.h as View).setOnClickListener(ExamActionClickListener(this, defaultIndex))
        // The secondary view and the primary button share one listener class and are told apart
        // only by index 0 and 1.
        binding.primary.setOnClickListener(ExamActionClickListener(this, defaultIndex + 1))

    }

   companion object {
       /**
        * Base for every helper index used above; the offsets 1, 2 and 4 are added to it.
        */
       const val defaultIndex = 0
   }

   override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = QuizFragmentBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, `binding` throws NullPointerException through `!!`, so no callback may touch
        // it once the view is gone.
        _binding = null
    }
}
