/*
 * Abstract base holder for the app's list rows; it keeps the row view in itemView and adds nothing
 * else.
 */
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The view holder every list adapter of the app builds on.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
