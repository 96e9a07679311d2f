/*
 * Fixes the holder type of recycler.ItemListAdapter to BaseViewHolder. Subclasses still supply the
 * diff callback and holder creation.
 */
package t1;

import androidx.recyclerview.widget.DiffUtil;

import recycler.BaseViewHolder;

/**
 * recycler.ItemListAdapter with rows of recycler.BaseViewHolder: the base of MultiItemAdapter.
 */
public abstract class ItemListAdapter extends recycler.ItemListAdapter<BaseViewHolder> {
    public ItemListAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }
}
