/*
 * Wraps one ConcatAdapter and forwards every adapter call to it, so the rows of each child adapter
 * appear in the order the children were added. Observers register on the inner adapter, so change
 * notices from the child adapters reach the RecyclerView through it. View types and holders pass
 * through the same instance, which lets it map each row back to the child that made it.
 */
package recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The rows of several adapters one after the other (ConcatAdapter, which is final, so this hands
 * every call on to one); append is addAdapter. Built with a click listener, it starts with the
 * one-row submit button (app.recycler.ConcatItemAdapter) that runs it.
 */
public class ConcatItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Built with the default configuration, so it gives each child adapter its own view-type
     * numbers.
     */
    public final ConcatAdapter concat = new ConcatAdapter();

    public ConcatItemAdapter() {
    }

    public ConcatItemAdapter(View.OnClickListener clickListener) {
        // Added before any other adapter, so its row comes before every adapter appended later.
        concat.addAdapter(new app.recycler.ConcatItemAdapter(clickListener));
    }

    public final boolean addAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        // Returns false when the adapter is already in the list, and the list stays unchanged.
        return concat.addAdapter(adapter);
    }

    public final boolean removeAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        return concat.removeAdapter(adapter);
    }

    /**
     * Same as addAdapter: the adapter goes after all the current ones.
     */
    public final boolean append(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        return concat.addAdapter(adapter);
    }

    public final List<? extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> getAdapters() {
        return concat.getAdapters();
    }

    @Override
    public int getItemCount() {
        return concat.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The type returned is the inner adapter's own number, not the child's. onCreateViewHolder
        // must therefore go to the same inner adapter, which turns the number back into the
        // child's type.
        return concat.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return concat.getItemId(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return concat.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        concat.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        concat.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int findRelativeAdapterPositionIn(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter,
                                             RecyclerView.ViewHolder holder, int localPosition) {
        // When the question is about this wrapper, the position is already relative to it; any
        // other adapter is resolved by the inner ConcatAdapter.
        return adapter == this ? localPosition : concat.findRelativeAdapterPositionIn(adapter, holder, localPosition);
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        // Observers go to the inner adapter, so notify calls made on this wrapper itself reach
        // none of them.
        concat.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        concat.unregisterAdapterDataObserver(observer);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // The inner adapter finds the child that bound the holder and passes the call on to it.
        concat.onViewRecycled(holder);
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return concat.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        concat.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        concat.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        concat.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        concat.onDetachedFromRecyclerView(recyclerView);
    }
}
