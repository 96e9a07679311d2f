/*
 * A paged adapter for quiz history rows. It creates QuizViewHolder from item_quiz_history and
 * fills subject, score and attempt from each QuizList. The item is also stored on the holder,
 * which the row's click listener is given.
 */
package quizlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.ui.list.ItemDiffCallback
import com.dortetra.android.R
import com.dortetra.android.data.local.model.QuizList
import quizzes.QuizViewHolder
import java.util.Locale

/**
 * The paged quiz history. [kind] selects nothing.
 */
@Suppress("UNCHECKED_CAST")
class QuizListAdapter(val kind: Int) :
    PagingDataAdapter<QuizList, QuizViewHolder>(ItemDiffCallback(13) as DiffUtil.ItemCallback<QuizList>) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizViewHolder =
        QuizViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_quiz_history, parent, false))

    override fun onBindViewHolder(holder: QuizViewHolder, position: Int) {
        // Null for placeholder positions. All three texts then become null, and holder.quiz is
        // cleared too.
        val quiz = getItem(position)
        holder.quiz = quiz
        holder.name.text = quiz?.subject
        // One decimal and a percent sign. Locale.US keeps a dot separator on any device; for
        // example, 87.44 becomes "87.4%".
        holder.score.text = quiz?.let { String.format(Locale.US, "%.1f%%", it.score) }
        // A null attempt leaves the text empty instead of formatting a default.
        holder.attempt.text = quiz?.attempt?.let { holder.itemView.context.getString(R.string.quiz_attempt, it) }
    }
}
