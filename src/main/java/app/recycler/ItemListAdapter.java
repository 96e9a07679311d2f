/*
 * Fixes the holder type to this package's BaseViewHolder and passes the diff callback unchanged to
 * the parent.
 */
package app.recycler;

import androidx.recyclerview.widget.DiffUtil;

/**
 * recycler.ItemListAdapter for the holders of this package.
 */
public abstract class ItemListAdapter extends recycler.ItemListAdapter<BaseViewHolder> {
    public ItemListAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }
}
