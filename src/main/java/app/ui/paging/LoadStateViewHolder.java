/*
 * Holds the views of one paging footer row and wires its retry button to ActionClickListener case
 * 0, which runs the given retry action.
 */
package app.ui.paging;

import android.widget.Button;
import android.widget.LinearLayout;

import app.data.SecurePrefs;

import functions.RetryAction;

import recycler.BaseViewHolder;

public final class LoadStateViewHolder extends BaseViewHolder {
    public static final int VIEW_TYPE;
    public final SecurePrefs binding;

    public LoadStateViewHolder(SecurePrefs binding, RetryAction retry) {
        super((LinearLayout) binding.keysetBuilder);
        this.binding = binding;
        Button retryButton = (Button) binding.prefs;
        retryButton.setOnClickListener(new ActionClickListener(retry, 0));
    }

    static {
        // Matches the single view type, 0, reported by PagingLoadStateAdapter.
        VIEW_TYPE = 0;
    }
}
