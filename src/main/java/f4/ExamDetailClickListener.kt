/*
 * OnClickListener that calls the fragment's loadDetail on every click. The action value is kept
 * but never read.
 */
package f4

import android.view.View
import com.dortetra.android.ui.exam.detail.ExamDetailFragment

/**
 * The retry of the exam detail's error view: loads the detail again (action 0, the only one).
 */
class ExamDetailClickListener(private val fragment: ExamDetailFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.loadDetail()
    }
}
