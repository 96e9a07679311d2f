/*
 * Fills one exam-history row from an exam attempt and keeps that attempt in exam. The click
 * listener set once in init receives the holder itself, not an attempt. So when the recycled
 * holder is bound again, no new listener is needed.
 */
package exams

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.paging.ActionClickListener
import com.dortetra.android.R
import com.dortetra.android.data.local.model.Exam

/**
 * One exam attempt of the history; a tap opens its detail (ActionClickListener 7). exam is the
 * attempt last bound, null before the first bind.
 */
class ExamViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField
    var exam: Exam? = null

    init {
        // Attached once per holder rather than at each bind, because RecyclerView reuses this
        // holder for other positions.
        view.setOnClickListener(ActionClickListener(this, 7))
    }

    fun bind(item: Exam?) {
        exam = item
        if (item != null) {
            itemView.findViewById<TextView>(R.id.subject_tv).text = item.subject
            itemView.findViewById<TextView>(R.id.year_tv).text = item.year
            // The score is not set as raw text; the exam_score string resource formats it.
            itemView.findViewById<TextView>(R.id.score_tv).text =
                itemView.context.getString(R.string.exam_score, item.score)
            // A null attempt falls back to "1" before it goes into the exam_attempt format.
            itemView.findViewById<TextView>(R.id.attempt_tv).text =
                itemView.context.getString(R.string.exam_attempt, item.attempt ?: "1")
        }
    }

    companion object {
        /**
         * The view type for this row, for an adapter that reports it from getItemViewType.
         */
        const val VIEW_TYPE = 0
    }
}
