/*
 * Shows a subject's exam years so the user can download one. onViewCreated reads the login state
 * and the subject's name and id from the fragment arguments, then registers a DownloadExamObserver
 * on the exam view model's year list. That observer builds the list adapter from these public
 * fields and later starts downloads through downloadViewModel, so the fields are assigned before
 * observation begins. binding is non-null only from onCreateView until onDestroyView.
 */
package app.exam.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.account.phone.HiltFragmentBase
import dialog.LoadingDialog as AppComponent
import app.binding.ExamYearsBinding
import auth.AuthManager
import com.dortetra.android.ui.exam.DownloadExamViewModel
import com.dortetra.android.ui.exam.ExamViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import observers.CaseObserver

@AndroidEntryPoint
class DownloadExamFragment : HiltFragmentBase(1) {

    /**
     * Holds the inflated view only while the view exists; the observers dereference it with !!, so
     * they must not run after onDestroyView.
     */
    var binding: ExamYearsBinding? = null
    val examViewModel by viewModels<ExamViewModel>()
    val downloadViewModel by viewModels<DownloadExamViewModel>()
    lateinit var adapter: ExamYearAdapter
    /**
     * isLoggedIn, subjectName and subjectId are read by DownloadExamObserver when it builds the
     * adapter and the download request.
     */
    var isLoggedIn = false
    var subjectName = ""
    var subjectId = ""

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var loadingDialog: AppComponent

    /** The "Downloading..." dialog, as the download's result handler (MultiCaseCallback 8) reads it. */
    val loading: AppComponent get() = loadingDialog

    fun observeViewModel() {
        examViewModel.subjectExamYears.observe(
            viewLifecycleOwner,
            CaseObserver(14, DownloadExamObserver(this, 1))
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ExamYearsBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter so the destroyed list no longer refers to it; the !! assumes
        // onCreateView ran for this view.
        binding!!.list.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isLoggedIn = authManager.isLoggedIn()
        // A missing argument becomes an empty string rather than null.
        subjectName = arguments?.getString("subject_name") ?: ""
        subjectId = arguments?.getString("subject_id") ?: ""

        observeViewModel()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
