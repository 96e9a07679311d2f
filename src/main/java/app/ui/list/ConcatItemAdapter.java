/*
 * Thin subclass that only passes the click listener on to the constructor of
 * recycler.ConcatItemAdapter.
 */
package app.ui.list;

import android.view.View;

/**
 * recycler.ConcatItemAdapter under the name the quiz screen's renderer uses: built with the submit
 * action, it holds the submit button row.
 */
public final class ConcatItemAdapter extends recycler.ConcatItemAdapter {
    public ConcatItemAdapter(View.OnClickListener clickListener) {
        super(clickListener);
    }
}
