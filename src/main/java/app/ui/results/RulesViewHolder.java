/*
 * Row holder for the rules entry. Clicking its subtitle label runs ViewClickListener action 0,
 * which navigates to the competition rules screen.
 */
package app.ui.results;

import recycler.BaseViewHolder;

import app.binding.IconTextRowBinding;

public final class RulesViewHolder extends BaseViewHolder {
    public RulesViewHolder(IconTextRowBinding iconTextRowBinding) {
        super(iconTextRowBinding.root);
        iconTextRowBinding.subtitlelbl.setOnClickListener(new ViewClickListener(0));
    }
}
