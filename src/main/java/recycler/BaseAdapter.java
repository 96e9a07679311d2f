/*
 * Base for adapters that each show a fixed, small set of rows. Subclasses build their holders in
 * the RecyclerView overload of onCreateViewHolder, which the final framework overload reaches by a
 * cast. Every position reports the one type given by getItemViewType(). The notifier field gives
 * outside code a handle on this adapter's range notices.
 */
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's list adapter base: one row unless a subclass says otherwise, one view type per
 * adapter, and view holders created against the RecyclerView itself.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    @Override
    public int getItemCount() {
        // Subclasses that show more or fewer rows override this; returning zero shows no rows.
        return 1;
    }

    /** The view type of every row of this adapter. */
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position maps to the same type, so a subclass changes the type by overriding the
        // no-argument method.
        return getItemViewType();
    }

    public abstract BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType);

    /**
     * Final, so subclasses implement only the RecyclerView overload. The cast selects that
     * overload; without it, the call would resolve back to this method.
     */
    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView hands itself in as the parent.
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }

    /** The adapter's row notifications, for PagingLoadStateAdapter. */
    public final Notifier notifier = new Notifier();

    public final class Notifier {
        public void removeRange(int start, int count) {
            // For example, removeRange(2, 3) tells observers that rows 2, 3 and 4 are gone.
            notifyItemRangeRemoved(start, count);
        }

        public void insertRange(int start, int count) {
            notifyItemRangeInserted(start, count);
        }

        public void changeRange(int start, int count, Object payload) {
            notifyItemRangeChanged(start, count, payload);
        }
    }
}
