/*
 * Lists a subject's exam years for the online exam. onViewCreated reads the login state and
 * subject arguments and builds ExamListAdapter with an ExamYearSelectedHandler. It then observes
 * examYearsResult through SwitchingCallback 16. Because adapter is lateinit, it is assigned before
 * observation starts. loadData requests the years again by setting yearsEvent to Unit. binding is
 * non-null only from onCreateView until onDestroyView.
 */
package app.exam.online

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.account.phone.HiltFragmentBase
import app.binding.ExamYearsBinding
import app.ui.dispatch.SwitchingCallback
import auth.AuthManager
import com.dortetra.android.ui.exam.ExamViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import observers.CaseObserver

@AndroidEntryPoint
class SubjectExamFragment : HiltFragmentBase(2) {

    var binding: ExamYearsBinding? = null
    val examViewModel by viewModels<ExamViewModel>()
    lateinit var adapter: ExamListAdapter

    @Inject
    lateinit var authManager: AuthManager

    fun observeViewModel() {
        examViewModel.examYearsResult.observe(
            viewLifecycleOwner,
            CaseObserver(16, SwitchingCallback(this, 16))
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
        binding!!.list.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The login state is what ExamYearSelectedHandler receives as isPaid.
        val isPaid = authManager.isLoggedIn()
        val subjectName = arguments?.getString("subject_name") ?: ""
        // A missing is_free argument counts as not free. A logged-out user then gets the
        // expired-payment screen on any tap.
        val isFreeSubject = arguments?.getBoolean("is_free") ?: false

        // The handler captures both flags once, when the view is created; later changes to the
        // login state are not seen until the view is recreated.
        adapter = ExamListAdapter(
            subjectName,
            ExamYearSelectedHandler(isPaid, isFreeSubject, this)
        )

        observeViewModel()
    }

    /** Loads the years again (the error view's retry). */
    fun loadData() {
        examViewModel.yearsEvent.value = Unit
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
