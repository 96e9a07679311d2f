/*
 * Handles clicks on the competition screen and picks its action by the mode fixed at construction.
 * Mode 0 fetches the exit_competition text and passes it to a helper with a title and a
 * CompetitionCallbacks of mode 0. Any other mode first checks that every question has an answer.
 * It then serialises the fragment's answer list to JSON, uploads it through
 * CompetitionUploadCoroutine on the fragment's view model, and observes the result with a
 * CompetitionCallbacks of mode 4.
 */
package app.competition.support;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.data.BundleFactory;

import com.dortetra.android.R;
import com.dortetra.android.data.local.model.QuizResult;
import com.dortetra.android.ui.competition.CompetitionViewModel;
import com.dortetra.android.ui.competition.StartCompetitionFragment;

import java.util.ArrayList;


// Click handler of the competition screen: mode 0 asks to leave, any other mode submits the collected answers.
public final class StartCompetitionClickListener implements View.OnClickListener {
    public final int mode;
    public final StartCompetitionFragment fragment;

    public StartCompetitionClickListener(StartCompetitionFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        StartCompetitionFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                int i = StartCompetitionFragment.initialState;
                j7.i_2.q(fragment, "this$0");
                String msg = fragment.getString(R.string.exit_competition);
                j7.i_2.p(msg, "getString(R.string.exit_competition)");
                j7.i_2.y(fragment, "Exit competition", msg, new CompetitionCallbacks(fragment, 0));
                return;
            default:
                int i2 = StartCompetitionFragment.initialState;
                j7.i_2.q(fragment, "this$0");
                ArrayList<QuizResult> quizResult = fragment.items;

                // "option-1" marks a question that has not been answered yet
                boolean needAnswerAll = false;
                // An empty list skips the scan and is submitted as it is.
                if (!quizResult.isEmpty()) {
                    for (QuizResult result : quizResult) {
                        if (j7.i_2.d(result.getAnswer(), "option-1")) {
                            needAnswerAll = true;
                            break;
                        }
                    }
                }
                // A single unanswered question blocks the whole submission: the answer_all text
                // goes to a helper and nothing is sent.
                if (needAnswerAll) {
                    String msgv = fragment.getString(R.string.answer_all);
                    j7.i_2.p(msgv, "getString(R.string.answer_all)");
                    j7.i_2.T0(fragment, msgv);
                    return;
                }

                // The whole list is serialised, so every QuizResult field that Gson sees ends up
                // in the request body.
                String json = new com.google.gson.Gson().toJson(quizResult);
                j7.i_2.p(json, "gson.toJson(data)");
                okhttp3.RequestBody params = BundleFactory.ofJson(json);

                LiveData callable = new CompetitionUploadCoroutine((CompetitionViewModel) fragment.viewModel.getValue(), params).asLiveData();
                // Observing with the view lifecycle owner ties the subscription to the fragment's
                // view, so updates stop once that view is destroyed.
                LifecycleOwner viewLife = fragment.getViewLifecycleOwner();
                CompetitionCallbacks adapter = new CompetitionCallbacks(fragment, 4);
                callable.observe(viewLife, new observers.ObserverWrapper(10, adapter));

                return;
        }
    }
}
