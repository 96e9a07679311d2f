/*
 * Holds a competition question row and, when built, wires its radio group to an
 * AnswerSelectListener of type 0 that reports each pick to the given adapter.
 */
package app.ui.results;

import android.widget.RadioGroup;

import androidx.appcompat.widget.x_2;

import com.dortetra.android.data.local.model.CompetitionQuestions;

import app.ui.list.MultiItemAdapter;
import recycler.BaseViewHolder;

public final class QuestionViewHolder extends BaseViewHolder {
    public final x_2 binding;
    public CompetitionQuestions questions;

    public QuestionViewHolder(MultiItemAdapter multiItemAdapter, x_2 itemBinding) {
        super(itemBinding.f());
        this.binding = itemBinding;
        ((RadioGroup) itemBinding.e).setOnCheckedChangeListener(new AnswerSelectListener(this, multiItemAdapter, 0));
    }
}
