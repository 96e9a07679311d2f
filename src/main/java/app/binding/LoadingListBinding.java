package app.binding;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.data.QuizDetailBinding;

/**
 * Holds the error binding, a ProgressBar, a QuizDetailBinding and a RecyclerView. No root view
 * field is exposed.
 */
public final class LoadingListBinding {
    public final android.support.v4.media.b_2 error;
    public final ProgressBar loading;
    public final QuizDetailBinding lnr;
    public final RecyclerView recyclerView;

    public LoadingListBinding(ConstraintLayout root,
                              android.support.v4.media.b_2 error,
                              ProgressBar loading,
                              QuizDetailBinding lnr,
                              RecyclerView recyclerView, int i) {
        this.error = error;
        this.loading = loading;
        this.lnr = lnr;
        this.recyclerView = recyclerView;
    }

}
