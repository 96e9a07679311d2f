/*
 * Shows an exam for offline use and starts its download. The "exam" argument is JSON that Gson
 * turns into a StartExam, and its subject and year fill the state label. When an exam was parsed,
 * a LiveData built from its subject id and year is observed through OfflineExamCallbacks tagged 0.
 * Back presses and list items use the same callbacks class with other tags.
 */
package com.dortetra.android.ui.exam.offline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.core.InjectedFragment
import app.di.DeviceCareComponent
import com.dortetra.android.data.local.model.OfflineExamResult
import com.google.gson.GsonBuilder as JsonHelper
import com.bumptech.glide.d_2
import com.dortetra.android.data.local.model.StartExam
import com.dortetra.android.ui.exam.DownloadExamViewModel
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import app.exam.DownloadExamCoroutine
import app.exam.download.OfflineExamCallbacks
import app.ui.list.MultiItemAdapter
import app.data.QuizFragmentBinding
import o1.ObserverAdapter
import androidx.lifecycle.liveData
import app.ui.paging.ActionClickListener
import t1.ConcatItemAdapter

@AndroidEntryPoint
class OfflineExamFragment : InjectedFragment() {

    val helper = MultiItemAdapter(2, OfflineExamCallbacks(this, 1))

    /**
     * Set only when the "exam" argument is present, so later code checks isInitialized before
     * reading it.
     */
    lateinit var exam: StartExam
    val viewModel: DownloadExamViewModel by viewModels()
    val composite = ConcatItemAdapter()
    @JvmField val pendingItems = ArrayList<OfflineExamResult>()
    var binding: QuizFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = QuizFragmentBinding.inflate(inflater, container).also { this@OfflineExamFragment.binding = it }

        return binding.getRoot()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        d_2.b(onBackPressedDispatcher, viewLifecycleOwner, OfflineExamCallbacks(this, 3))

        val arguments = this@OfflineExamFragment.arguments
        if (arguments != null && arguments.getString("exam") != null) {
            val string = arguments.getString("exam")
            // The anonymous subclass keeps StartExam as a runtime generic type, and type.type
            // hands it to Gson.
            val type: TypeToken<*> = object : TypeToken<StartExam>() {

            }
            // Malformed JSON throws JsonSyntaxException; JSON that parses to null fails the cast.
            // For subject "Biology" and year 2019, the label reads "Biology • 2019".
            exam = JsonHelper().create().fromJson(string, type.type) as StartExam
            (binding!!.state as TextView).text = exam.subject + " • " + exam.year
        }

        // Builds the download LiveData for the exam's subject and year
        // (none without an exam).
        if (this::exam.isInitialized) {
            // Built again each time the view is created, so coming back from the back stack starts
            // a new download stream.
            liveData { DownloadExamCoroutine(this, viewModel, exam.subjectId, exam.year) }
                .observe(viewLifecycleOwner, ObserverAdapter(13, OfflineExamCallbacks(this, 0)))
        }

        (binding!!.primary as ImageView).setOnClickListener(ActionClickListener(this, 5))
    }

    override fun injectMembers(component: DeviceCareComponent) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding means later binding!! reads throw instead of touching a destroyed
        // view.
        binding = null
    }

    companion object {
        /** The click action (ActionClickListener 5) reads it; it selects nothing. */
        const val UNSET_VALUE = 0
    }
}
