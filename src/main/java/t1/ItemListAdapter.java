package t1;

import androidx.recyclerview.widget.DiffUtil;

import recycler.BaseViewHolder;

/**
 * recycler.ItemListAdapter under the name MultiItemAdapter extends: its rows are the one holder
 * type, recycler.BaseViewHolder.
 */
public abstract class ItemListAdapter extends recycler.ItemListAdapter<BaseViewHolder> {
    public ItemListAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }
}
