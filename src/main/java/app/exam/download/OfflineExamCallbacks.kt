/*
 * Callbacks for the offline exam screen, with one behaviour per kind. Kind 0 fills the question
 * list from a downloaded exam, and kind 1 records the chosen answer in fragment.pendingItems. Kind
 * 3 asks the user to confirm leaving, and that dialog's answer goes to a kind-2 instance, which
 * starts syncOfflineExams. Kinds 0 and 1 read the fragment's binding, composite and helper, so
 * they need a live view.
 */
package app.exam.download

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.RecyclerView
import app.exam.b
import app.ui.list.ClickHandler
import com.dortetra.android.R
import com.dortetra.android.data.local.model.OfflineExamResult
import com.dortetra.android.data.remote.response.DownloadExamResponse
import com.dortetra.android.ui.exam.offline.OfflineExamFragment
import recycler.ConcatItemAdapter
import util.showConfirmDialog

class OfflineExamCallbacks(
    private val fragment: OfflineExamFragment,
    private val kind: Int
) : (Any?) -> Unit {   // kind 0: render exam list, 1: update pending answer, 2: exit dialog result, 3: back-press handler, else: launch with the given flag

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val response = arg as DownloadExamResponse?
                val binding = fragment.binding!!
                // A null response shows the no-result view and leaves the list unchanged.
                if (response == null) {
                    binding.noResult.root.visibility = View.VISIBLE
                    return
                }

                binding.noResult.root.visibility = View.GONE
                val questions = response.questions
                // composite!! throws if the fragment has not created it; the question adapter is
                // appended first, then the ConcatItemAdapter whose ClickHandler receives the same
                // question list.
                val adapter = fragment.composite!!
                val listAdapter = fragment.helper
                listAdapter.setItems(questions)
                adapter.addAdapter(listAdapter)

                val itemConcatAdapter = ConcatItemAdapter(
                    ClickHandler(3, fragment, questions)
                )
                adapter.addAdapter(itemConcatAdapter)
                (binding.location as RecyclerView).adapter = adapter
            }

            1 -> {
                arg as OfflineExamResult
                // Removing any earlier result for the question before adding keeps at most one
                // entry per question; answering question 5 twice leaves only the second answer. A
                // new OfflineExamResult is stored, not arg itself.
                fragment.pendingItems.removeAll { it.questionId == arg.questionId }
                fragment.pendingItems.add(
                    OfflineExamResult(arg.questionId, arg.answerId, arg.isCorrect)
                )
            }

            2 -> {
                val shouldRefresh = arg as Boolean
                // Passes the dialog's Boolean on to syncOfflineExams together with the fragment.
                com.bumptech.glide.d_2.K(fragment).b { syncOfflineExams(shouldRefresh, fragment) }
            }

            3 -> {
                // A back press does not leave directly; it opens the confirm dialog, whose answer
                // returns through kind 2.
                arg as OnBackPressedCallback
                val message = fragment.getString(R.string.exit_exam)
                showConfirmDialog(
                    fragment,
                    "Exit exam",
                    message,
                    OfflineExamCallbacks(fragment, 2)
                )
            }

            else -> {
                val shouldRefresh = arg as Boolean
                // Same as kind 2 except that it calls syncOfflineExamsAlt.
                com.bumptech.glide.d_2.K(fragment).b { syncOfflineExamsAlt(shouldRefresh, fragment) }
            }
        }
    }
}
