/*
 * Abstract and adds nothing: the constructor only passes the item view to the parent holder.
 */
package app.recycler;

import android.view.View;

/**
 * The one holder type (recycler.BaseViewHolder) under the name these adapters use.
 */
public abstract class BaseViewHolder extends recycler.BaseViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
