/*
 * Row holder for QuizAdapter that keeps the inflated x_2 binding and the Quiz last bound to it. At
 * creation it attaches a check listener to the RadioGroup in binding.d. Interactive adapters get
 * an OptionCheckListener, and others get an AnswerSelectListener.
 */
package app.quiz2;

import android.widget.RadioGroup;

import androidx.appcompat.widget.x_2;

import app.ui.results.AnswerSelectListener;

import com.dortetra.android.data.local.model.Quiz;

import app.recycler.BaseViewHolder;

public final class QuizViewHolder extends BaseViewHolder {
    public static final int DEFAULT_TYPE;
    public final x_2 binding;
    public Quiz quiz;

    static {
        DEFAULT_TYPE = 0;
    }

    public QuizViewHolder(QuizAdapter adapter, x_2 binding) {
        super(binding.f());
        this.binding = binding;
        if (adapter.isInteractive) {
            // The listener reads the position and its flag again when an option is checked.
            final int position = getAdapterPosition();
            final boolean correct = adapter.selectedStates.get(position, false);
            ((RadioGroup) binding.d).setOnCheckedChangeListener(new OptionCheckListener(this, adapter, correct, position));
        } else {
            ((RadioGroup) binding.d).setOnCheckedChangeListener(new AnswerSelectListener(this, adapter, 2));
        }
    }
}
