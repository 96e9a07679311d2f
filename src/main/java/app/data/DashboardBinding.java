/*
 * Holds fragment_dashboard's views as the caller passes them in, with no lookups of its own; the
 * fields are final, so a binding never points at different views.
 */
package app.data;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View binding of fragment_dashboard (kind 7): the loader, the list and its pull-to-refresh layout.
 */
public final class DashboardBinding {
    public final int kind;
    public final ConstraintLayout root;
    public final ProgressBar loading;
    public final RecyclerView recycler;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * No argument is checked, so a null view stays null until a caller uses it.
     */
    public DashboardBinding(ConstraintLayout root, ProgressBar loading, RecyclerView recycler,
                            SwipeRefreshLayout swipeRefresh, int kind) {
        this.kind = kind;
        this.root = root;
        this.loading = loading;
        this.recycler = recycler;
        this.swipeRefresh = swipeRefresh;
    }
}
