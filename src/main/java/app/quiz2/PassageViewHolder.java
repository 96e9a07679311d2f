package app.quiz2;

import androidx.cardview.widget.CardView;

import app.binding.QuizDetailItemBinding;

import app.recycler.BaseViewHolder;

public final class PassageViewHolder extends BaseViewHolder {
    public final QuizDetailItemBinding binding;

    /**
     * The root view is binding.card, so it must be a CardView.
     */
    public PassageViewHolder(QuizDetailItemBinding binding) {
        super((CardView) binding.card);
        this.binding = binding;
    }
}
