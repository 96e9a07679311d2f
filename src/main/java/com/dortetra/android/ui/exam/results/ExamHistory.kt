/*
 * viewModels gives the ExamViewModel scoped to this fragment. collectLatest cancels a pending
 * submitData when a newer PagingData arrives, and the call suspends until the collecting coroutine
 * is cancelled.
 */
package com.dortetra.android.ui.exam.results

import androidx.fragment.app.viewModels
import androidx.paging.PagingData
import com.dortetra.android.data.local.model.Exam
import com.dortetra.android.ui.exam.ExamViewModel
import kotlinx.coroutines.flow.collectLatest

/** Hands the subject's exam history, page by page, to the fragment's list while it is collected. */
@Suppress("UNCHECKED_CAST")
suspend fun collectHistory(fragment: ExamResultFragment) {
    val viewModel by fragment.viewModels<ExamViewModel>()
    viewModel.history.collectLatest { fragment.historyAdapter.submitData(it as PagingData<Exam>) }
}
