/*
 * Routes QuizFragment events by the type number fixed at construction. Type 0 launches a
 * QuizRefreshJob, type 2 replaces an answer in the fragment's items, and type 3 opens an exit
 * confirmation whose callback is a type 0 instance. Type 1 and every other value treat the input
 * as a Result. For type 1 the Result drives the loading spinner and, on success, fills the
 * question list. For other types it drives the loading dialog and, on success, navigates to the
 * summary. Each branch casts input to the type it expects, so a mismatched argument throws
 * ClassCastException.
 */
package app.quiz

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.competition.support.QuestionMatcher
import app.ui.list.ClickHandler
import app.ui.list.ConcatItemAdapter
import com.dortetra.android.R
import com.dortetra.android.data.local.model.QuizResult
import com.dortetra.android.data.local.model.Summary
import com.dortetra.android.data.remote.response.ApiResponseObject
import com.dortetra.android.data.remote.response.QuizApiResponse
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.data.remote.util.Status
import com.dortetra.android.ui.quiz.QuizFragment
import kotlinx.coroutines.launch

// Shared callback for QuizFragment; [type] selects which action runs.
class QuizCallback(
    private val fragment: QuizFragment,
    private val type: Int
) : (Any) -> Unit {

    override fun invoke(input: Any) {
        when (type) {
            0 -> {
                val isOnline = input as Boolean
                fragment.lifecycleScope.launch {
                    // Runs the job in the fragment's lifecycle scope, passing the Boolean on as
                    // its online flag.
                    QuizRefreshJob(fragment, null, isOnline).invoke(this, null)
                }
            }
            1 -> handleResult(input as Result<*>)
            2 -> {
                val quizResult = input as QuizResult
                // First removes the entries QuestionMatcher accepts, then adds a copy whose answer
                // is the text "option" plus the answer, so answer 3 is stored as "option3".
                fragment.items.removeAll(QuestionMatcher(quizResult, 2))
                fragment.items.add(QuizResult(quizResult.question, "option${quizResult.answer}"))
            }
            3 -> {
                val z = QuizFragment.defaultFlags
                val title = fragment.getString(R.string.exit_quiz)
                fragment.showConfirmDialog("Exit quiz", title, QuizCallback(fragment, 0))
            }
            else -> {
                handleResult(input as Result<*>)
            }
        }
    }

    private fun handleResult(result: Result<*>) {
        when (type) {
            1 -> {
                val localValue = when (result.status) {
                    Status.Loading -> {
                        // Each status branch requires the fragment's binding to be set, since !!
                        // throws otherwise.
                        val b = fragment.binding!!
                        val c = b.loading as ProgressBar
                        c.visibility = View.VISIBLE

                        null
                    }
                    Status.Success -> {
                        val b = fragment.binding!!
                        val c = b.loading as ProgressBar
                        c.visibility = View.GONE

                        val body = result.source as QuizApiResponse<*>?

                        if (body == null)
                            // A success with no body leaves the spinner hidden and shows nothing.
                            return

                        if (body.isError)
                            // The API's error message becomes localValue and is shown below.
                            body.message
                        else {
                            val items = body.data
                            val adapter = fragment.adapter!!
                            val itemData = fragment.backPressedCallback
                            // The item adapter and then a ClickHandler-wrapped adapter over the
                            // same items are appended to the fragment's adapter before it is
                            // attached to the list.
                            itemData.setItems(items)

                            adapter.addAdapter(itemData)
                            adapter.addAdapter(
                                ConcatItemAdapter(
                                    ClickHandler(
                                        10,
                                        fragment,
                                        items
                                    )
                                )
                            )
                            // display questions
                            (fragment.binding!!.location as RecyclerView).adapter = adapter
                            return
                        }
                    }
                    Status.Error -> {
                        val b = fragment.binding!!
                        val c = b.loading as ProgressBar
                        c.visibility = View.GONE
                        result.message
                    }
                    else -> return
                }

                // Loading, and an error without a message, end here with nothing shown.
                if (localValue == null)
                    return

                showErrorMessage(fragment, localValue)
            }
            else -> {
                when (result.status) {
                    Status.Success -> {

                        // The dialog is dismissed before the body is checked, so a null body also
                        // closes it.
                        fragment.loadingDialog.dismissDialog()

                        val result2 = result.source as ApiResponseObject<*>?

                        if (result2 == null)
                            return

                        if (result2.isError) {
                            showErrorMessage(fragment, result2.message)
                            return
                        }
                        val exam = "quiz"
                        navigateToSummary(fragment, result2.data as Summary, exam, false)
                    }
                    Status.Error -> {
                        fragment.loadingDialog.dismissDialog()

                        val view = fragment.requireContext()
                        showGenericError(view)
                    }
                    Status.Loading -> {
                        fragment.loadingDialog.showMessage("Submitting quiz...")
                    }
                }
            }
        }

    }
}
