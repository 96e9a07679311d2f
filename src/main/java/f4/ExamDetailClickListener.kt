package f4

import android.view.View
import com.dortetra.android.ui.exam.detail.ExamDetailFragment

/**
 * The exam detail's click actions; action 0 is the error view's retry, which loads the detail
 * again.
 */
class ExamDetailClickListener(private val fragment: ExamDetailFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            else -> fragment.loadDetail()
        }
    }
}
