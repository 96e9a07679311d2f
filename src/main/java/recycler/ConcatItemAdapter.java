package recycler;

import android.view.View;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ConcatAdapter under the name the recovered screens use; append is addAdapter. Built with a click
 * listener, it starts with the one-row submit button (app.recycler.ConcatItemAdapter) that runs it.
 */
public class ConcatItemAdapter extends ConcatAdapter {
    public ConcatItemAdapter() {
        super();
    }

    public ConcatItemAdapter(View.OnClickListener clickListener) {
        super(new app.recycler.ConcatItemAdapter(clickListener));
    }

    public final boolean append(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        return addAdapter(adapter);
    }
}
