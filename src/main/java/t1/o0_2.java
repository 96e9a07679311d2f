/*
 * List adapter base whose subclasses bind in i and build holders in j, both reached from the final
 * framework methods. Items come in through u or setItems, which make the same submitList call, and
 * t reads one back.
 */
package t1;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The ListAdapter base of the exam lists: they bind in i, create their holders in j, read an item
 * with t and hand in a new list with u (or setItems).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class o0_2 extends ListAdapter<Object, y1_2> {
    protected o0_2(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    public abstract void i(y1_2 holder, int position);

    public abstract y1_2 j(RecyclerView parent, int viewType);

    @Override
    public final void onBindViewHolder(y1_2 holder, int position) {
        i(holder, position);
    }

    @Override
    public final y1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast assumes the parent is a RecyclerView, which is what a RecyclerView passes in
        // when it creates holders.
        return j((RecyclerView) parent, viewType);
    }

    public final Object t(int position) {
        return getItem(position);
    }

    public final void u(List list) {
        submitList(list);
    }

    public final void setItems(List list) {
        submitList(list);
    }
}
