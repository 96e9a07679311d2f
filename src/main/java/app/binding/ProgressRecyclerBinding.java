/*
 * Holds a progress bar and a recycler view passed in by the caller. getLoading returns that same
 * progress bar, so either name gives one object.
 */
package app.binding;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ProgressRecyclerBinding {
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    public ProgressRecyclerBinding(ConstraintLayout root,
                                   ProgressBar progressBar,
                                   RecyclerView recyclerView, int i) {
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    /** The spinner, under the name the competition screen's renderer reads. */
    public final ProgressBar getLoading() {
        return progressBar;
    }
}
