package adapters;

import android.view.View;

/**
 * recycler.ConcatItemAdapter under the name these screens use.
 */
public final class ConcatItemAdapter extends recycler.ConcatItemAdapter {
    public ConcatItemAdapter() {
        super();
    }

    public ConcatItemAdapter(View.OnClickListener clickListener) {
        super(clickListener);
    }
}
