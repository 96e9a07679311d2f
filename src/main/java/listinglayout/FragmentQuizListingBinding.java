/*
 * Holds the views of the quiz listing layout, all set once in the constructor into final fields.
 * The constructor takes seven views but sets eight fields, because noResult is also stored as
 * emptyLayout. getRoot returns the ConstraintLayout that holds the rest.
 */
package listinglayout;

import android.support.v4.media.b_2;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.data.QuizDetailBinding;

/**
 * View binding of fragment_quiz_listing. The empty state (no_quiz_result include) is read both as
 * noResult and as emptyLayout.
 */
public final class FragmentQuizListingBinding {
    public final ConstraintLayout root;
    public final b_2 error;
    public final ProgressBar loading;
    public final TextView newQuiz;
    public final QuizDetailBinding noResult;
    public final QuizDetailBinding emptyLayout;
    public final RecyclerView recyclerView;
    public final TextView titleTv;

    public FragmentQuizListingBinding(ConstraintLayout root, b_2 error, ProgressBar loading, TextView newQuiz,
                                      QuizDetailBinding noResult, RecyclerView recyclerView, TextView titleTv) {
        this.root = root;
        this.error = error;
        this.loading = loading;
        this.newQuiz = newQuiz;
        this.noResult = noResult;
        // The same reference as noResult, not a second binding, so a change made through either
        // field reaches the same views.
        this.emptyLayout = noResult;
        this.recyclerView = recyclerView;
        this.titleTv = titleTv;
    }

    /**
     * Returns root, the one top-level view of this binding.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
