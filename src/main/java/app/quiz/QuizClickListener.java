/*
 * One click handler class serves two buttons of the quiz screen, picked by the action code given
 * to the constructor. Code 0 shows the question list again, hides the error panel and sets the
 * view model's selectedIndex to Unit. Every other code passes an "Exit quiz" title, the localized
 * exit_quiz text and a QuizCallback with case 0 for the same fragment to a helper. Both branches
 * read the fragment's current binding at click time instead of keeping one.
 */
package app.quiz;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dortetra.android.R;
import app.data.QuizFragmentBinding;
import com.dortetra.android.ui.quiz.QuizFragment;
import com.dortetra.android.ui.quiz.QuizViewModel;

public final class QuizClickListener implements View.OnClickListener {
    // 0: listeyi yeniden yükler, diğerleri: çıkış onayı gösterir
    public final int action;
    public final QuizFragment fragment;

    public QuizClickListener(QuizFragment quizFragment, int i) {
        this.action = i;
        this.fragment = quizFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                j7.i_2.q(this.fragment, "this$0");
                QuizFragmentBinding quizFragmentBinding = this.fragment.binding;
                j7.i_2.m(quizFragmentBinding);
                RecyclerView recyclerView = (RecyclerView) quizFragmentBinding.location;
                j7.i_2.p(recyclerView, "binding.recyclerView");
                // 0 is View.VISIBLE; the list is made visible before the error panel is hidden.
                recyclerView.setVisibility(0);
                QuizFragmentBinding quizFragmentBinding2 = this.fragment.binding;
                j7.i_2.m(quizFragmentBinding2);
                LinearLayout linearLayout = (LinearLayout) ((android.support.v4.media.b_2) quizFragmentBinding2.secondary).a;
                j7.i_2.p(linearLayout, "binding.error.root");
                // 8 is View.GONE, so the error panel also gives up its layout space.
                linearLayout.setVisibility(8);
                ((QuizViewModel) this.fragment.quizViewModel.getValue()).selectedIndex.setValue(kotlin.Unit.INSTANCE);
                return;
            }
            default: {
                j7.i_2.q(this.fragment, "this$0");
                String string = this.fragment.getString(R.string.exit_quiz);
                j7.i_2.p(string, "getString(R.string.exit_quiz)");
                QuizFragment quizFragment = this.fragment;
                // The QuizCallback keeps a reference to the same fragment that owns this listener.
                j7.i_2.y(quizFragment, "Exit quiz", string, new QuizCallback(quizFragment, 0));
                return;
            }
        }
    }
}
