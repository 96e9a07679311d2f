package t1;

import android.view.View;

/**
 * The list row holder (RecyclerView.ViewHolder) under the name these adapters use; it is the one
 * holder type (t1.BaseViewHolder, a recycler.BaseViewHolder).
 */
public abstract class y1_2 extends t1.BaseViewHolder {
    public y1_2(View itemView) {
        super(itemView);
    }
}
