/*
 * One listener class serves two buttons of the quiz listing. The action number fixed at
 * construction chooses the branch.
 */
package quizlisting;

import android.view.View;

import com.dortetra.android.ui.quiz.list.QuizListingFragment;

/**
 * The quiz history's buttons: 0 "new quiz" opens the start screen, any other retries the list.
 */
public final class QuizListingClickListener implements View.OnClickListener {
    public final QuizListingFragment fragment;
    public final int action;

    public QuizListingClickListener(QuizListingFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            fragment.startNewQuiz();
        } else {
            // retry repeats only the paging loads that failed, and does nothing when none has
            // failed.
            fragment.getAdapter().retry();
        }
    }
}
