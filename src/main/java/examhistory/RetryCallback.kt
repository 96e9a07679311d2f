/*
 * A RetryAction that always forwards to the fragment's historyAdapter.retry(). The index is stored
 * as a public field, but invoke never reads it.
 */
package examhistory

import com.dortetra.android.ui.exam.results.ExamResultFragment
import functions.RetryAction

/**
 * Retry of the exam history's load-state rows: index 0 is the header row, 1 the footer row; both
 * retry the failed page load.
 */
class RetryCallback(private val fragment: ExamResultFragment, @JvmField val index: Int) : RetryAction {
    override fun invoke() {
        fragment.historyAdapter.retry()
    }
}
