/*
 * Holds a question row's binding and the Quiz it shows. At construction it puts an
 * AnswerSelectListener in mode 1 on the RadioGroup, so checked changes reach that listener along
 * with this holder and the MultiItemAdapter.
 */
package app.exam.download;

import android.widget.RadioGroup;

import androidx.appcompat.widget.x_2;

import com.dortetra.android.data.local.model.Quiz;

import app.ui.list.MultiItemAdapter;

import app.ui.results.AnswerSelectListener;

import t1.y1_2;

public final class QuestionViewHolder extends y1_2 {
    public Quiz quiz;
    public final x_2 binding;
    public static final int UNSET_ANSWER = 0;
    /** The answer listener (AnswerSelectListener 1) reads it; it selects nothing. */
    public static final int DEFAULT_TYPE = 0;

    public QuestionViewHolder(MultiItemAdapter adapter, x_2 binding) {
        super(binding.f());
        this.binding = binding;
        ((RadioGroup) binding.d).setOnCheckedChangeListener(new AnswerSelectListener(this, adapter, 1));
    }
}
