/*
 * Adds no behaviour of its own: a final subclass whose two constructors forward straight to
 * recycler.ConcatItemAdapter.
 */
package adapters;

import android.view.View;

/**
 * The rows of several adapters one after the other (a recycler.ConcatItemAdapter), for the quiz detail and the competition.
 */
public final class ConcatItemAdapter extends recycler.ConcatItemAdapter {
    public ConcatItemAdapter() {
        super();
    }

    /**
     * The listener is handed to the parent as is.
     */
    public ConcatItemAdapter(View.OnClickListener clickListener) {
        super(clickListener);
    }
}
