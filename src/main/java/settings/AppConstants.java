package settings;

import app.callbacks.AnswerGroupBinding;

import recycler.BaseViewHolder;

/**
 * The settings list's footer row (item_settings_footer), whose version text CompetitionAdapter
 * fills.
 */
public final class AppConstants extends BaseViewHolder {
    public final AnswerGroupBinding binding;

    public AppConstants(AnswerGroupBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
