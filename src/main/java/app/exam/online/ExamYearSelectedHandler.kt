/*
 * Handles a tap on an exam year in the online exam list. A user who is neither paid nor on a free
 * subject is sent to the expired-payment screen. Otherwise a single-choice dialog asks when
 * correct answers should appear, and the choice reaches MultiCaseCallback 9 with the tapped year.
 */
package app.exam.online

import app.callbacks.MultiCaseCallback
import app.ui.quiz.DialogOptionListener
import com.dortetra.android.R
import com.dortetra.android.data.local.model.ExamYear
import androidx.appcompat.app.AlertDialog.Builder as ChoiceDialogBuilder
import util.navigateTo

class ExamYearSelectedHandler(
    private val isPaid: Boolean,
    private val isFree: Boolean,
    private val fragment: SubjectExamFragment
) : (Any?) -> Unit {

    override fun invoke(item: Any?) {
        val examYear = item as ExamYear

        // Only when both flags are false does the user leave for the expired-payment screen;
        // either flag being true opens the dialog.
        if (!isPaid && !isFree) {
            navigateTo(fragment, R.id.expiredPaymentFragment, null)
            return
        }

        val options = arrayOf<CharSequence>("Right away", "After finishing")
        val showCorrectCallback = MultiCaseCallback(9, fragment, examYear)

        val dialog = ChoiceDialogBuilder(fragment.requireContext(), 0)
        dialog.setTitle("When to show the correct answer")
        // Checked index -1 preselects nothing, so the listener fires only on an explicit pick. The
        // options are, in order, "Right away" and "After finishing".
        dialog.setSingleChoiceItems(options, -1, DialogOptionListener(0, showCorrectCallback))
        dialog.create().show()
    }
}
