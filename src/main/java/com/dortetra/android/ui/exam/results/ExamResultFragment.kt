/*
 * Shows the exam history as a paged list with load-state rows above and below it. onViewCreated
 * binds the list to historyAdapter, registers loadStateListener and starts collectHistory in the
 * view's lifecycle scope. onDestroyView undoes the adapter and listener, because historyAdapter
 * lives as long as the fragment while views come and go. onResume reloads the history when the
 * device is online and otherwise shows a retry prompt.
 */
package com.dortetra.android.ui.exam.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.account.phone.HiltFragmentBase
import androidx.lifecycle.lifecycleScope
import com.dortetra.android.R
import com.dortetra.android.ui.exam.ExamViewModel
import app.binding.ExamYearsBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui.dispatch.SwitchingCallback
import examhistory.HistoryAdapter
import examhistory.RetryCallback
import kotlinx.coroutines.launch
import app.ui.paging.ActionClickListener
import app.ui.paging.PagingLoadStateAdapter
import extensions.isOnline
import util.showRetry

@AndroidEntryPoint
class ExamResultFragment: HiltFragmentBase(3) {
var binding: ExamYearsBinding? = null
    private val viewModel: ExamViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_exam_history, container, false)
        binding = ExamYearsBinding.bind(root)

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching first keeps the fragment-lifetime adapter from staying attached to a destroyed
        // RecyclerView.
        binding!!.list.adapter = null
        // The listener of this view goes with it; the next view adds it again.
        historyAdapter.removeLoadStateListener(loadStateListener)
        binding = null
    }

   /**
    * Built once per fragment, so loaded pages survive a view being recreated.
    */
   @JvmField val historyAdapter: HistoryAdapter = HistoryAdapter(0)

    /** Renders the history's load states into the current view. */
    private val loadStateListener = SwitchingCallback(this, 17)

    /** The history's adapter, as the load-state renderer (SwitchingCallback 17) reads it. */
    val adapter: HistoryAdapter get() = historyAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding!!.errorState.h as View).setOnClickListener(ActionClickListener(this, 8))

        // The two load-state adapters differ only in the RetryCallback index, 0 and 1.
        val loadStateAdapter = PagingLoadStateAdapter(RetryCallback(this, defaultIndex))

        val then = PagingLoadStateAdapter(RetryCallback(this, defaultIndex + 1))
        binding!!.list.adapter = historyAdapter.withLoadStateAdapters(loadStateAdapter, then)


        historyAdapter.addLoadStateListener(loadStateListener)

        // The coroutine is cancelled when the view is destroyed and started again by the next
        // onViewCreated, so only one collection runs per view.
        viewLifecycleOwner.lifecycleScope.launch {
            collectHistory(this@ExamResultFragment)
        }


    }

   companion object {
       const val defaultIndex = 0


   }

    override fun onResume() {
        super.onResume()

        // Each return to the foreground reloads from the start; offline, the current pages stay
        // and only the retry prompt appears.
        if (requireContext().isOnline()) {
            historyAdapter.refresh()
        } else {
            requireContext().showRetry()
        }

    }
}
