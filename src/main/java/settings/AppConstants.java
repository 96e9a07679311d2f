/*
 * Row holder that gives the binding's root to RecyclerView as the row view. It keeps the binding
 * so the footer's views can be filled in later.
 */
package settings;

import app.callbacks.AnswerGroupBinding;

import recycler.BaseViewHolder;

/**
 * The settings footer row (item_settings_footer, CompetitionAdapter's last kind): its binding
 * carries the version text.
 */
public final class AppConstants extends BaseViewHolder {
    public final AnswerGroupBinding binding;

    public AppConstants(AnswerGroupBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
