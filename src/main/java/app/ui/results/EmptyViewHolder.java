/*
 * Row holder that only wraps the root of a title-value binding and binds nothing.
 */
package app.ui.results;

import app.binding.TitleValueBinding;
import recycler.BaseViewHolder;

public final class EmptyViewHolder extends BaseViewHolder {
    public EmptyViewHolder(TitleValueBinding titleValueBinding) {
        super(titleValueBinding.root);
    }
}
