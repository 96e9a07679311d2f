package com.dortetra.android.ui.study

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.ui.list.MultiItemAdapter
import app.ui.StudyObserver
import app.callbacks.AnswerGroupBinding

/**
 * Study page.
 */
@AndroidEntryPoint
class StudyFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, which is the only window in which
     * onUpdate runs.
     */
    private var binding: AnswerGroupBinding? = null

    /**
     * Study view model.
     */
    private val viewModel: StudyViewModel by viewModels()

    /**
     * The RecyclerView adapter.
     */
    private val adapter = MultiItemAdapter(6, StudyObserver(this, 0))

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
        binding = AnswerGroupBinding.inflate(inflater, container)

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
    private fun onUpdate(view: View) {
        // RecyclerView adapter.
        adapter.setItems(view)

        // Updating the view list.
        binding!!.recyclerView.adapter = adapter
    }

    /**
     * On destroy view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // The adapter field outlives the view; detaching it releases the RecyclerView before the
        // binding is cleared.
        binding!!.recyclerView.adapter = null
        binding = null
    }
}
