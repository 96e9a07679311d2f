/*
 * Reacts to an option being checked in a quiz row. It reports the pick as a QuizResult to the
 * adapter's onOptionSelected callback. On the first wrong pick at a position, it marks the chosen
 * option wrong and highlights the correct one. The adapter's selectedStates array records which
 * positions already got that marking.
 */
package app.quiz2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dortetra.android.R;
import com.dortetra.android.data.local.model.Quiz;
import com.dortetra.android.data.local.model.QuizResult;

import crypto.Intrinsics;

public final class OptionCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final QuizViewHolder holder;
    public final QuizAdapter adapter;
    public final boolean correct;
    public final int position;

    public OptionCheckListener(QuizViewHolder quizViewHolder, QuizAdapter onAnsSelectedAdapter, boolean z, int i) {
        this.holder = quizViewHolder;
        this.adapter = onAnsSelectedAdapter;
        this.correct = z;
        this.position = i;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        QuizViewHolder onAnsSelectedVh = this.holder;
        Intrinsics.checkNotNullParameter(onAnsSelectedVh, "this$0");
        QuizAdapter onAnsSelectedAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(onAnsSelectedAdapter, "this$1");
        Quiz quiz = onAnsSelectedVh.quiz;
        // Nothing happens until a Quiz is bound. The same holds for id -1, which RadioGroup
        // reports when the check is cleared, and for id 0.
        if (quiz == null || i == -1 || i == 0) {
            return;
        }
        int answer = quiz.getAnswer();
        int position = onAnsSelectedVh.getAdapterPosition();
        boolean correct = onAnsSelectedAdapter.selectedStates.get(position, false);
        View view = (RadioButton) radioGroup.findViewById(i);
        int id = view.getId();
        // The checked RadioButton's id is the option id set by QuizAdapter, so it is both the
        // reported answer and the value compared with quiz.getAnswer().
        QuizResult result = new QuizResult(quiz.getQuestion_id(), String.valueOf(id));
        onAnsSelectedAdapter.onOptionSelected.invoke(result);
        // Later wrong picks at a flagged position are still reported but not repainted.
        if (i != answer && !correct) {
            view.setBackgroundResource(R.drawable.quiz_wrong);
            onAnsSelectedAdapter.selectedStates.put(position, true);
            ((RadioButton) radioGroup.findViewById(answer)).setBackgroundResource(R.drawable.quiz_active);
        }
    }
}
