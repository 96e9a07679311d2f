/*
 * Callbacks for the online exam screen, selected by kind. Kinds 0 and 3 both pass a Result to
 * handleResult, which switches on kind again: 0 renders the quiz from its load result, and any
 * other kind handles the submission result. Kind 2 turns a back press into a confirm dialog whose
 * answer goes to a kind-1 instance. Kind 4 keeps one answer per question in fragment.items.
 */
package app.exam.online

import android.view.View
import androidx.activity.OnBackPressedCallback
import app.exam.b
import app.ui.list.ClickHandler
import com.dortetra.android.R
import com.dortetra.android.data.local.model.QuizResult
import com.dortetra.android.data.local.model.Summary
import com.dortetra.android.data.remote.response.ApiResponseObject
import com.dortetra.android.data.remote.response.QuizApiResponse
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.data.remote.util.Status
import com.dortetra.android.ui.exam.online.OnlineExamFragment
import recycler.ConcatItemAdapter
import text.StringAppender
import util.openSummary
import util.showConfirmDialog
import util.showNetworkError
import util.showToast

class OnlineExamCallbacks(
    private val fragment: OnlineExamFragment,
    private val kind: Int
) : (Any?) -> Unit {   // kind 0: quiz loading state, 1: exit dialog result, 2: back-press handler, 3: submission state, 4: update answer, else: launch with the given flag

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> handleResult(arg as Result<*>)
            1 -> {
                val shouldRefresh = arg as Boolean
                com.bumptech.glide.d_2.K(fragment).b { refreshExam(shouldRefresh, fragment) }
            }
            2 -> {
                arg as OnBackPressedCallback
                val message = fragment.getString(R.string.exit_exam)
                showConfirmDialog(
                    fragment,
                    "Exit exam",
                    message,
                    OnlineExamCallbacks(fragment, 1)
                )
            }
            // Submission results; handleResult sends every kind other than 0 to its submission
            // branch.
            3 -> handleResult(arg as Result<*>)
            4 -> {
                arg as QuizResult
                // Drops any earlier answer to the same question, so the list holds at most one
                // entry per question.
                fragment.items.removeAll { it.question == arg.question }
                // Stores arg.answer joined after "option" through StringAppender.concat, not the
                // raw answer.
                fragment.items.add(QuizResult(arg.question, StringAppender.concat("option", arg.answer)))
            }
            else -> {
                val shouldRefresh = arg as Boolean
                com.bumptech.glide.d_2.K(fragment).b { syncExam(shouldRefresh, fragment) }
            }
        }
    }

    /**
     * While loading, kind 0 shows the inline spinner and returns; submission shows the loading
     * dialog instead.
     */
    private fun handleResult(result: Result<*>) {
        when (kind) {
            0 -> {
                val message: String
                when (result.status) {
                    Status.Loading -> {
                        fragment.binding!!.loading.visibility = View.VISIBLE
                        return
                    }
                    Status.Success -> {
                        fragment.binding!!.loading.visibility = View.GONE
                        // A null source ends with the spinner hidden and nothing else shown.
                        val response = result.source as QuizApiResponse<*>? ?: return
                        if (response.isError) {
                            message = response.message
                        } else {
                            val items = response.data
                            // concatAdapter!! throws if the fragment has not created it; the
                            // question adapter goes first, then the answer adapter built on the
                            // same items.
                            val concatAdapter = fragment.concatAdapter!!
                            fragment.multipleChoice.setItems(items)
                            concatAdapter.addAdapter(fragment.multipleChoice)
                            val answerConcatAdapter = ConcatItemAdapter(
                                ClickHandler(4, fragment, items)
                            )
                            concatAdapter.addAdapter(answerConcatAdapter)
                            fragment.binding!!.location.adapter = concatAdapter
                            // Returns so the toast below is reached only on the error paths.
                            return
                        }
                    }
                    Status.Error -> {
                        fragment.binding!!.loading.visibility = View.GONE
                        // A null error message returns without a toast.
                        message = result.message ?: return
                    }
                    else -> return
                }
                // Reached only from an error response or an Error status, both of which set
                // message.
                showToast(fragment, message)
            }
            else -> {
                when (result.status) {
                    Status.Loading -> {
                        fragment.loadingDialog.showMessage("Submitting exam...")
                    }
                    Status.Success -> {
                        fragment.loadingDialog.dismissDialog()
                        // After the dialog is dismissed, a null source ends silently.
                        val response = result.source as ApiResponseObject<*>? ?: return
                        if (response.isError) {
                            showToast(fragment, response.message)
                        } else {
                            // Casts the response data to Summary and opens it under "exam" with
                            // false.
                            openSummary(fragment, response.data as Summary, "exam", false)
                        }
                    }
                    Status.Error -> {
                        fragment.loadingDialog.dismissDialog()
                        // Ignores result.message and shows a generic network error instead.
                        showNetworkError(fragment.requireContext())
                    }
                    else -> {}
                }
            }
        }
    }
}
