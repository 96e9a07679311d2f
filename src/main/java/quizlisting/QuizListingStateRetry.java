/*
 * A RetryAction for the listing's load-state rows. position is stored, but invoke ignores it and
 * calls retry on the fragment's adapter.
 */
package quizlisting;

import com.dortetra.android.ui.quiz.list.QuizListingFragment;

import functions.RetryAction;

/**
 * Retry of the quiz history's header (0) or footer (1) load-state row: both retry the failed page.
 */
public final class QuizListingStateRetry implements RetryAction {
    public final QuizListingFragment fragment;
    public final int position;

    public QuizListingStateRetry(QuizListingFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void invoke() {
        fragment.getAdapter().retry();
    }
}
