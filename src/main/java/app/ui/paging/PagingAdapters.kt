/*
 * Wraps a paging adapter in header and footer load-state rows and keeps those rows in step with
 * its load states.
 */
package app.ui.paging

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A paged list between two load-state rows (PagingLoadStateAdapter): the header follows the
 * prepend state, the footer the append state.
 */
fun <T : Any, VH : RecyclerView.ViewHolder> PagingDataAdapter<T, VH>.withLoadStateHeaderAndFooter(
    header: PagingLoadStateAdapter,
    footer: PagingLoadStateAdapter
): ConcatAdapter {
    // Each call adds one more listener, and that listener stays registered on this adapter.
    addLoadStateListener { loadStates ->
        header.setLoadState(loadStates.prepend)
        footer.setLoadState(loadStates.append)
    }
    // The order fixes the layout: the header comes before the pages and the footer after them.
    return ConcatAdapter(header, this, footer)
}
