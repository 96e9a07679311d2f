/*
 * Row holder that only wraps the root of a title-icon binding and binds nothing.
 */
package app.ui.results;

import app.binding.TitleIconBinding;
import recycler.BaseViewHolder;

public final class PlaceholderViewHolder extends BaseViewHolder {
    public PlaceholderViewHolder(TitleIconBinding titleIconBinding) {
        super(titleIconBinding.root);
    }
}
