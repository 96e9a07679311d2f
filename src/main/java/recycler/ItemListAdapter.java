/*
 * Base for lists that diff their items with a DiffUtil callback and receive them through setItems.
 * Subclasses build holders in the RecyclerView overload, which the final framework overload
 * reaches by a cast.
 */
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The app's ListAdapter base: setItems is submitList, and holders are created in
 * onCreateViewHolder(RecyclerView, int).
 */
public abstract class ItemListAdapter<VH extends BaseViewHolder> extends ListAdapter<Object, VH> {
    public ItemListAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    public abstract VH onCreateViewHolder(RecyclerView parent, int viewType);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast selects the abstract overload; without it, the call would resolve back to this
        // method.
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }

    public void setItems(List items) {
        // Diffing runs off the main thread. Passing the list already shown does nothing, and
        // passing null clears the list.
        submitList(items);
    }

    @Override
    public Object getItem(int position) {
        // Overridden to make ListAdapter's protected getItem public.
        return super.getItem(position);
    }
}
