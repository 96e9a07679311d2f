package com.dortetra.android.ui.study

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.core.InjectedFragment
import app.di.DeviceCareComponent
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.ui.list.MultiItemAdapter
import app.ui.StudyObserver
import app.callbacks.AnswerGroupBinding
import com.dortetra.android.data.local.model.Study
import com.dortetra.android.util.DownloadResourceService
import com.google.gson.Gson

/**
 * Study page.
 */
@AndroidEntryPoint
class StudyFragment : InjectedFragment() {

    /** Nothing to inject; its view model comes from the Hilt factory. */
    override fun injectMembers(component: DeviceCareComponent) {
    }
    /**
     * Non-null only between onCreateView and onDestroyView, which is the only window in which
     * onUpdate runs.
     */
    private var _binding: AnswerGroupBinding? = null

    /** Throws if read outside the view's lifetime; StudyObserver reads it. */
    val binding get() = _binding!!

    /**
     * Study view model.
     */
    private val viewModel: StudyViewModel by viewModels()

    /**
     * The RecyclerView adapter.
     */
    val adapter = MultiItemAdapter(6, StudyObserver(0, this))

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
        _binding = AnswerGroupBinding.inflate(inflater, container)

        return binding!!.root
    }


    /**
     * On view created.
     *
     * @param view an instance of the [View]
     * @param savedInstanceState an instance of the [Bundle]
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Using viewLifecycleOwner removes the observer when the view is destroyed, so onUpdate
        // never sees a cleared binding.
        super.onViewCreated(view, savedInstanceState)

        // Observing updates in the [viewModel]
        viewModel.studies.observe(viewLifecycleOwner, this::onUpdate)
    }

    /**
     * Set the list in here
     */
    private fun onUpdate(view: Any?) {
        // RecyclerView adapter.
        StudyObserver(1, this)(view)

        // Updating the view list.
        binding!!.recyclerView.adapter = adapter
    }

    /**
     * Starts the download of the study file in the foreground service; the service stores it in
     * the app's files and records it for the downloads tab.
     */
    fun downloadStudy(study: Study) {
        val intent = Intent(requireContext(), DownloadResourceService::class.java)
            .setAction("ACTION_START_FOREGROUND_SERVICE")
            .putExtra("study_data", Gson().toJson(study))
        ContextCompat.startForegroundService(requireContext(), intent)
    }

    /**
     * On destroy view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // The adapter field outlives the view; detaching it releases the RecyclerView before the
        // binding is cleared.
        binding!!.recyclerView.adapter = null
        _binding = null
    }
}
