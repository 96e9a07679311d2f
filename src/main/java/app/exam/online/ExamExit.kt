/*
 * Both exit steps of the online exam navigate up from the fragment only when the user confirmed; a
 * false answer keeps the exam open and does nothing.
 */
package app.exam.online

import androidx.navigation.fragment.findNavController
import com.dortetra.android.ui.exam.online.OnlineExamFragment

/** Leaves the online exam when the exit was confirmed (the body of ExamRefreshSuspend). */
internal fun refreshExam(confirmed: Boolean, fragment: OnlineExamFragment) {
    if (confirmed) {
        fragment.findNavController().navigateUp()
    }
}

/** Leaves the online exam when the exit was confirmed (the body of ExamSyncSuspend). */
internal fun syncExam(confirmed: Boolean, fragment: OnlineExamFragment) {
    if (confirmed) {
        fragment.findNavController().navigateUp()
    }
}
