/*
 * Builds and shows the result dialog from a Summary: the score, the comment and the correct count.
 * It then chooses the details action by whether the result is offline.
 */
@file:JvmName("QuizResultDialog")

package app.quiz

import androidx.fragment.app.Fragment
import app.ui.list.ClickHandler
import app.ui.quiz.QuizResultClickListener
import com.dortetra.android.R
import com.dortetra.android.data.local.model.Summary
import dialog.ResultDialog
import java.util.Locale

/**
 * The result dialog of a submitted quiz or exam ([type] "quiz" or "exam"): the score the server
 * (or, offline, the device) computed. Its details button opens the detail screen; offline results
 * have none stored, so there it only goes back, like the close button.
 */
fun navigateToSummary(fragment: Fragment, summary: Summary, type: String, offline: Boolean) {
    val dialog = ResultDialog(fragment.requireContext())
    // Locale.US keeps a dot as the decimal mark, with one decimal and a percent sign: a score of
    // 72.46 shows as 72.5%.
    dialog.score.text = String.format(Locale.US, "%.1f%%", summary.score)
    dialog.comment.text = summary.score_comment
    dialog.correct.text = fragment.getString(R.string.quiz_correct_of, summary.correct_answers, summary.numberOfQuestions)
    // ClickHandler case 2 is also the close button's action, so offline details behave exactly
    // like close.
    dialog.details.setOnClickListener(
        if (offline) ClickHandler(2, fragment, dialog) else QuizResultClickListener(fragment, dialog, type, summary)
    )
    dialog.close.setOnClickListener(ClickHandler(2, fragment, dialog))
    dialog.show()
}
