/*
 * Row holder that looks up its three text views once, at construction, and exposes them as final
 * fields for the adapter to fill. quiz is a mutable field that the adapter sets at each bind.
 */
package quizzes;

import android.view.View;
import android.widget.TextView;

import com.dortetra.android.R;
import com.dortetra.android.data.local.model.QuizList;

import app.ui.paging.ActionClickListener;
import recycler.BaseViewHolder;

/**
 * A row of the quiz history (item_quiz_history): subject, score and attempt. A tap opens the
 * quiz's detail (ActionClickListener 14).
 */
public final class QuizViewHolder extends BaseViewHolder {
    public static final int VIEW_TYPE = 0;
    public final TextView name;
    public final TextView score;
    public final TextView attempt;
    public QuizList quiz;

    public QuizViewHolder(View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.quiz_name);
        score = itemView.findViewById(R.id.quiz_score);
        attempt = itemView.findViewById(R.id.quiz_attempt);
        // Attached once and given the holder itself rather than a quiz, so one listener serves
        // every rebind of this recycled row.
        itemView.setOnClickListener(new ActionClickListener(this, 14));
    }
}
