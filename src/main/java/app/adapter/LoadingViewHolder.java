/*
 * Wraps the loading row binding; its root becomes the item view, and its label is filled in while
 * binding.
 */
package app.adapter;

import app.data.EmptyStateBinding;

import recycler.BaseViewHolder;

public final class LoadingViewHolder extends BaseViewHolder {

    public final EmptyStateBinding binding;

    public LoadingViewHolder(EmptyStateBinding emptyStateBinding) {
        super(emptyStateBinding.getRoot());
        this.binding = emptyStateBinding;
    }
}
