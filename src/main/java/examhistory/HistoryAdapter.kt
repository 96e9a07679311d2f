/*
 * A paging adapter for exam rows that also lets renderers typed as plain functions of Any listen
 * to load states: each renderer gets a wrapper kept in a map, so the same renderer can later be
 * removed by identity. withLoadStateAdapters joins header, list and footer in one ConcatAdapter.
 */
package examhistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import app.ui.list.ItemDiffCallback
import app.ui.paging.PagingLoadStateAdapter
import com.dortetra.android.R
import com.dortetra.android.data.local.model.Exam
import exams.ExamViewHolder

/**
 * The paged exam history of one subject (exams/bysubject-exam): a row per attempt with subject,
 * year, score and attempt; a row opens the exam's detail. variant selects nothing.
 */
@Suppress("UNCHECKED_CAST")
class HistoryAdapter(@JvmField val variant: Int) :
    PagingDataAdapter<Exam, ExamViewHolder>(ItemDiffCallback(5) as DiffUtil.ItemCallback<Exam>) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExamViewHolder =
        ExamViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_exam_history, parent, false))

    override fun onBindViewHolder(holder: ExamViewHolder, position: Int) {
        // getItem returns null for a placeholder when placeholders are on; bind receives that null
        // as is.
        holder.bind(getItem(position))
    }

    /** The paging listener made for each renderer, so that it can be removed again. */
    private val renderers = HashMap<(Any?) -> Any?, (CombinedLoadStates) -> Unit>()

    /** Adds a load-state listener that is one of SwitchingCallback's renderers (a function object). */
    @JvmName("addRendererLoadStateListener")
    fun addLoadStateListener(listener: (Any?) -> Any?) {
        // getOrPut returns the wrapper already stored for this renderer, so repeated adds hand
        // Paging the same listener object rather than a new one.
        addLoadStateListener(renderers.getOrPut(listener) { { states: CombinedLoadStates -> listener(states) } })
    }

    /** Removes a renderer added by [addLoadStateListener]. */
    @JvmName("removeRendererLoadStateListener")
    fun removeLoadStateListener(listener: (Any?) -> Any?) {
        // A renderer never added finds no wrapper, so nothing is removed.
        renderers.remove(listener)?.let { removeLoadStateListener(it) }
    }

    /**
     * This list with a load-state row before and after it: the header follows the prepend state,
     * the footer the append state.
     */
    fun withLoadStateAdapters(header: PagingLoadStateAdapter, footer: PagingLoadStateAdapter): ConcatAdapter {
        // This listener is never removed, so calling the method twice leaves two listeners
        // updating the header and footer.
        addLoadStateListener { states: CombinedLoadStates ->
            header.setLoadState(states.prepend)
            footer.setLoadState(states.append)
        }
        return ConcatAdapter(header, this, footer)
    }
}
