package app.exam.online

import androidx.navigation.fragment.findNavController
import com.dortetra.android.ui.exam.online.OnlineExamFragment

/** Leaves the online exam when the exit was confirmed (the body of ExamRefreshSuspend). */
internal fun refreshExam(refresh: Boolean, fragment: OnlineExamFragment) {
    if (refresh) {
        fragment.findNavController().navigateUp()
    }
}

/** Leaves the online exam when the exit was confirmed (the body of ExamSyncSuspend). */
internal fun syncExam(refresh: Boolean, fragment: OnlineExamFragment) {
    if (refresh) {
        fragment.findNavController().navigateUp()
    }
}
