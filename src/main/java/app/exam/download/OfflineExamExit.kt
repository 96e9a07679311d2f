/*
 * Two identical exit steps for the offline exam pop one destination off the fragment's navigation
 * stack only when the user confirmed, and the accessor casts the binding's rect field to
 * EmptyStateBinding.
 */
package app.exam.download

import androidx.navigation.fragment.findNavController
import app.data.EmptyStateBinding
import app.data.QuizFragmentBinding
import com.dortetra.android.ui.exam.offline.OfflineExamFragment

/** Leaves the offline exam when the exit was confirmed (the body of OfflineExamSyncCoroutine). */
internal fun syncOfflineExams(confirmed: Boolean, fragment: OfflineExamFragment) {
    // A declined confirmation leaves the user on the exam screen, and nothing else happens.
    if (confirmed) {
        fragment.findNavController().navigateUp()
    }
}

/** Leaves the offline exam when the exit was confirmed (the body of OfflineExamSyncCoroutineAlt). */
internal fun syncOfflineExamsAlt(confirmed: Boolean, fragment: OfflineExamFragment) {
    if (confirmed) {
        fragment.findNavController().navigateUp()
    }
}

/** The empty-state include of fragment_new_quiz (QuizFragmentBinding kind 2). */
internal val QuizFragmentBinding.noResult: EmptyStateBinding get() = rect as EmptyStateBinding
