package com.dortetra.android.ui.study

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.core.InjectedFragment
import app.di.DeviceCareComponent
import androidx.fragment.app.viewModels
import app.ui.paging.ActionClickListener
import dagger.hilt.android.AndroidEntryPoint
import app.ui.list.MultiItemAdapter
import app.ui.DownloadsObserver
import app.callbacks.AnswerGroupBinding

/**
 * Downloads page.
 */
@AndroidEntryPoint
class DownloadsFragment : InjectedFragment() {

    /** Nothing to inject; its view model comes from the Hilt factory. */
    override fun injectMembers(component: DeviceCareComponent) {
    }
    /**
     * Non-null only between onCreateView and onDestroyView; onUpdate's assertion holds because its
     * observer is bound to the view lifecycle.
     */
    private var _binding: AnswerGroupBinding? = null

    /** Throws if read outside the view's lifetime; DownloadsObserver reads it. */
    val binding get() = _binding!!

    /**
     * Study view model.
     */
    val viewModel: StudyViewModel by viewModels()

    /**
     * RecyclerView adapter for the downloads.
     */
    val adapter = MultiItemAdapter(5, DownloadsObserver(0, this))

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
        // The observer is tied to viewLifecycleOwner, so updates stop before onDestroyView clears
        // the binding.
        super.onViewCreated(view, savedInstanceState)

        // Observing updates in the [viewModel]
        viewModel.downloads.observe(viewLifecycleOwner, this::onUpdate)

        // Listen to the included button.
        binding!!.included.button.setOnClickListener(ActionClickListener(this, 15))
    }

    /**
     * Set the list in here
     */
    private fun onUpdate(view: Any?) {
        // The RecyclerView adapter.
        DownloadsObserver(2, this)(view)

        // Updating the view
        binding!!.recyclerView.adapter = adapter
    }

    /**
     * On destroy view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // The adapter field outlives the view, so it is detached before the binding is dropped.
        // This also works when no update ever attached it.
        binding!!.recyclerView.adapter = null
        _binding = null
    }

    companion object {
        /** Read by the empty state's button handler; it selects nothing. */
        const val DEFAULT_INT = 0
    }
}
