/*
 * Abstract holder type that the o0_2 adapters create and bind; it adds nothing.
 */
package t1;

import android.view.View;

import recycler.BaseViewHolder;

/**
 * The row holder of the o0_2 list adapters (a recycler.BaseViewHolder).
 */
public abstract class y1_2 extends BaseViewHolder {
    public y1_2(View itemView) {
        super(itemView);
    }
}
