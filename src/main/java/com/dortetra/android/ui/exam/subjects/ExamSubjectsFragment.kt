/*
 * Lists the exam subjects for the user. onViewCreated reads the premium flag from authManager,
 * builds a SubjectAdapter from it and observes the view model's subjects through SwitchingCallback
 * 18, which reaches the adapter through `adapter`. The binding is set in onCreateView and cleared
 * in onDestroyView, while the adapter is kept and replaced on the next onViewCreated.
 */
package com.dortetra.android.ui.exam.subjects

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.core.InjectedFragment
import app.di.DeviceCareComponent
import auth.AuthManager
import com.dortetra.android.R
import com.dortetra.android.ui.exam.ExamViewModel
import app.binding.LoadingListBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui.dispatch.SwitchingCallback
import javax.inject.Inject
import subject.SubjectAdapter

@AndroidEntryPoint
class ExamSubjectsFragment : InjectedFragment() {

    private val viewModel: ExamViewModel by viewModels()

    var binding: LoadingListBinding? = null

 private var subjectsAdapter: SubjectAdapter? = null

    /** The subjects' adapter, as the list renderer (SwitchingCallback 18) reads it. */
    val adapter: SubjectAdapter get() = subjectsAdapter!!

 @Inject
 lateinit var authManager: AuthManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The premium flag is read once per view, so a change in it shows only after the view is
        // recreated.
        val h = authManager.isPremium()
        subjectsAdapter = SubjectAdapter(h)

        val callbacks = SwitchingCallback(this, 18)
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.subjects.observe(viewLifecycleOwner, callbacks)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        val root = inflater.inflate(R.layout.fragment_exam_subjects, container, false)

        binding = LoadingListBinding.bind(root)

        return root
    }

    override fun injectMembers(component: DeviceCareComponent) {
        // Only authManager is filled here; the view model comes from viewModels().
        authManager = component.activityComponent.authManager()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
