package t1;

import android.view.View;

/**
 * The list row holder (RecyclerView.ViewHolder) under the name these adapters use; it is the one
 * holder type, recycler.BaseViewHolder.
 */
public abstract class y1_2 extends recycler.BaseViewHolder {
    public y1_2(View itemView) {
        super(itemView);
    }
}
