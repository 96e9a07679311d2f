/*
 * Routes the start-competition screen's callbacks through one function object whose kind picks the
 * behaviour. Kind 1 loads the competition: it shows a spinner, fills the fragment's answer list
 * and concatenated adapter with the questions, and starts the countdown. Kind 2 records a chosen
 * answer, and kind 3 asks for exit confirmation and passes a kind 0 callback that runs the
 * lifecycle coroutine. Any higher kind treats its argument as the submission result.
 */
package app.competition.support

import adapters.ConcatItemAdapter
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import com.dortetra.android.R
import com.dortetra.android.data.local.model.Competition
import com.dortetra.android.data.local.model.QuizResult
import com.dortetra.android.data.remote.response.ApiResponseObject
import com.dortetra.android.data.remote.response.SingleResponse
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.data.remote.util.Status
import com.dortetra.android.ui.competition.StartCompetitionFragment
import utils.showConfirmation
import utils.showErrorMessage
import utils.showGenericError

internal class CompetitionCallbacks(
    private val fragment: StartCompetitionFragment,
    private val kind: Int
) : (Any?) -> Any? {

    /**
     * The kind 1 branch handles fetching the competition, and every other kind is handled as a
     * submission, which invoke reaches only for kinds above 3.
     */
    fun handleResult(result: Result<*>) {
        when (kind) {
            1 -> when (result.status) {
                Status.Loading -> {
                    fragment.binding.loading.visibility = View.VISIBLE
                }

                Status.Success -> {
                    fragment.binding.loading.visibility = View.GONE
                    (result.source as ApiResponseObject<*>?)?.let { apiResponseObject ->
                        if (apiResponseObject.isError) {
                            fragment.showErrorMessage(apiResponseObject.message)
                        } else {
                            val data = apiResponseObject.data as Competition
                            val questionsList = data.questions
                            // Seeds one entry per question with the first option, so the answer
                            // list covers every question before the user picks anything.
                            questionsList.forEach { current -> fragment.items.add(QuizResult(current.questionId, "option-${1}")) }
                            fragment.adapter.run {
                                // The holder gets its questions before it is added, followed by a
                                // footer adapter whose clicks go to a kind 1 listener; the concat
                                // adapter is then attached to the list.
                                fragment.holder.setItems(questionsList)
                                addAdapter(fragment.holder)
                                addAdapter(ConcatItemAdapter(StartCompetitionClickListener(fragment, 1)))
                                (fragment.binding.location as RecyclerView).adapter = this
                            }
                            // The timer runs for the competition's duration and is kept on the
                            // fragment.
                            fragment.countDownTimer = CompetitionCountdownTimer((apiResponseObject.data as Competition).duration, fragment).start()
                        }
                    }
                }

                Status.Error -> {
                    fragment.binding.loading.visibility = View.GONE
                    // A null message only hides the spinner and shows no error.
                    result.message?.run { fragment.showErrorMessage(this) }
                }

                else -> {}
            }
            else -> when (result.status) {
                Status.Loading -> {
                    fragment.loadingDialog.showMessage("Submitting competition...")
                }

                Status.Success -> {
                    fragment.loadingDialog.dismissDialog()
                    (result.source as SingleResponse?)?.takeIf { singleResponse -> singleResponse.isError }?.let { fragment.showErrorMessage(it.message) }
                }

                Status.Error -> {
                    fragment.loadingDialog.dismissDialog()
                    fragment.requireContext().showGenericError()
                }

                else -> {}
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val competitionCompleted = p1 as Boolean
                fragment.lifecycleScope.launch { StartCompetitionLifecycleCoroutine(fragment, competitionCompleted).run() }
                return Unit
            }
            1 -> {
                handleResult(p1 as Result<*>)
                return Unit
            }
            2 -> {
                val question = p1 as QuizResult
                // Removing any earlier entry for the same question before adding keeps one answer
                // per question; answering question 5 with 2 twice leaves a single entry holding
                // option2.
                fragment.items.removeAll(QuestionMatcher(question, 0))
                fragment.items.add(QuizResult(question.question, "option${question.answer}"))
                return Unit
            }
            // The confirmation is given a kind 0 callback, so its outcome comes back into invoke
            // as a Boolean.
            3 -> {
                // Back -> exit
                fragment.showConfirmation("Exit competition", fragment.getString(R.string.exit_competition), CompetitionCallbacks(fragment, 0))
                return Unit
            }
            else -> {
                handleResult(p1 as Result<*>)
                return Unit
            }
        }
    }
}
