/*
 * Holds a QuizDetailItemBinding whose card is the item view; QuestionAdapter fills this binding
 * for every view type other than 0.
 */
package app.quiz2;

import androidx.cardview.widget.CardView;

import app.binding.QuizDetailItemBinding;

import app.recycler.BaseViewHolder;

public final class CardViewHolder extends BaseViewHolder {
    public final QuizDetailItemBinding binding;

    public CardViewHolder(QuizDetailItemBinding binding) {
        super((CardView) binding.card);
        this.binding = binding;
    }
}
