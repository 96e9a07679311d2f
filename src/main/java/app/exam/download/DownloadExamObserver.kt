/*
 * Serves as the callback for the download-exam screen, with behaviour chosen by kind. For any
 * non-zero kind it receives the subject's exam years, builds an ExamYearAdapter whose item action
 * is a kind-0 instance of itself, and shows the list. For kind 0 it receives the tapped year, asks
 * downloadViewModel to download it and hands each result to MultiCaseCallback 8. It reads the
 * subject and login fields from the fragment at call time.
 */
package app.exam.download

import android.view.View
import app.callbacks.MultiCaseCallback
import com.dortetra.android.data.local.model.ExamDownloadInfo
import com.dortetra.android.data.local.model.ExamYear
import com.dortetra.android.data.local.model.ExamYearsBySubject
import coroutines.CoroutineUtils
import observers.CaseObserver
import util.getDownloadedYears

class DownloadExamObserver(
    private val fragment: DownloadExamFragment,
    private val kind: Int
) : (Any?) -> Unit {   // kind 0: download the selected year's exam, else: render the subject's exam years

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val year = arg as ExamYear
                val downloadInfo = ExamDownloadInfo(
                    fragment.subjectId,
                    fragment.subjectName,
                    year.name
                )
                val value = fragment.downloadViewModel
                val result = value.downloadExam(downloadInfo)
                // Each tap registers a new observer on the LiveData returned for that download,
                // bound to the view's lifecycle.
                result.observe(
                    fragment.viewLifecycleOwner,
                    CaseObserver(14, MultiCaseCallback(8, fragment, year))
                )
            }

            else -> {
                // A null payload returns early, leaving the loading view visible and no adapter on
                // the list.
                val subjectExamYears = (arg as ExamYearsBySubject?) ?: return
                val examYears = subjectExamYears.examYears
                val downloadedYears = fragment.getDownloadedYears(fragment.subjectId)

                // A fresh adapter is built on every emission and replaces the fragment's previous
                // one.
                fragment.adapter = ExamYearAdapter(
                    downloadedYears,
                    fragment.isLoggedIn,
                    fragment.subjectName,
                    fragment.subjectId,
                    DownloadExamObserver(fragment, 0)
                )
                // The loading view is hidden before the items are set and the adapter attached.
                fragment.binding!!.loading.visibility = View.GONE
                fragment.adapter.setItems(examYears)
                fragment.binding!!.list.adapter = fragment.adapter
            }
        }
    }
}
