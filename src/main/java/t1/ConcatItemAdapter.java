/*
 * Final subclass that repeats both constructors, so passing a click listener adds the submit row
 * first, as in the base.
 */
package t1;

import android.view.View;

/**
 * The rows of several adapters one after the other (a recycler.ConcatItemAdapter), for the dashboard and the exam screens.
 */
public final class ConcatItemAdapter extends recycler.ConcatItemAdapter {
    public ConcatItemAdapter() {
        super();
    }

    public ConcatItemAdapter(View.OnClickListener clickListener) {
        super(clickListener);
    }
}
