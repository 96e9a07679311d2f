/*
 * Handles clicks on a QuizDetailFragment, choosing its behaviour by the action code given at
 * construction. Code 0 attaches a new observer to the view model's feedbackView under the
 * fragment's view lifecycle. Any other code reads the "id" argument and, when it is present,
 * starts the detail load through QuizViewModels.launchDetail.
 */
package app.quiz3;

import app.observer.IndexedObserver;
import app.quiz.SubmitQuizCoroutine;
import app.ui.dispatch.SwitchingCallback;

import com.dortetra.android.ui.quiz.QuizViewModel;
import com.dortetra.android.ui.quiz.detail.QuizDetailFragment;

public final class QuizDetailClickListener implements android.view.View.OnClickListener {
    public final int clickAction;
    public final QuizDetailFragment fragment;

    public QuizDetailClickListener(QuizDetailFragment aFragment, int aClickAction) {
        this.clickAction = aClickAction;
        this.fragment = aFragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Only 0 is special; every other value falls to the default branch.
        switch (this.clickAction) {
            case 0:
                // One observer at a time: the fragment's own and an earlier tap's are replaced.
                ((QuizViewModel) this.fragment.viewModel.getValue()).feedbackView.removeObservers(this.fragment.getViewLifecycleOwner());
                ((QuizViewModel) this.fragment.viewModel.getValue()).feedbackView.observe(this.fragment.getViewLifecycleOwner(), new IndexedObserver(23, new SwitchingCallback(this.fragment, 24)));
                return;
            default:
                // Missing arguments and a missing "id" both give null, and the click then does
                // nothing.
                String string = this.fragment.getArguments() != null ? this.fragment.getArguments().getString("id") : null;
                if (string != null) {
                    QuizViewModel quizViewModel = (QuizViewModel) this.fragment.viewModel.getValue();
                    com.dortetra.android.ui.quiz.QuizViewModels.launchDetail(quizViewModel, string);
                    return;
                }
                return;
        }
    }
}
