/*
 * Shows a paging footer with at most one row, present only while the load state is Loading or
 * Error. setLoadState compares whether the old and new states show a row and sends an insert,
 * remove or change for position 0 before storing the new state. Binding shows a progress bar for
 * Loading, and an error text with a retry button for Error. The text depends on whether the
 * network is available. onCreateViewHolder inflates the row, finds its three child views and wraps
 * them for LoadStateViewHolder.
 */
package app.ui.paging;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortetra.android.R;

import app.data.SecurePrefs;

import coroutines.CoroutineUtils;

import crypto.AppExtensions;

import functions.RetryAction;

import androidx.paging.LoadState;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;

public final class PagingLoadStateAdapter extends BaseAdapter {
    public final RetryAction retry;
    public LoadState loadState;

    public PagingLoadStateAdapter(RetryAction retryAction) {
        this.retry = retryAction;
        // Starts as NotLoading, so the footer starts with no row.
        this.loadState = new LoadState.NotLoading(false);
    }

    public final void setLoadState(LoadState newState) {
        AppExtensions.checkNotNullParameter(newState, "loadState");
        // Equal states change nothing. Unequal states that both show no row, such as
        // NotLoading(false) to NotLoading(true), only store the new state.
        if (!AppExtensions.areEqual(loadState, newState)) {
            boolean wasDisplayed = isLoadingOrError(loadState);

            boolean isDisplayed = isLoadingOrError(newState);
            // Error to NotLoading removes the row, NotLoading to Loading inserts it, and Loading
            // to Error changes it in place so it is bound again.
            if (wasDisplayed && !isDisplayed) {
                notifier.removeRange(0, 1);
            } else {
                if (isDisplayed && !wasDisplayed) {
                    notifier.insertRange(0, 1);
                } else {
                    if (wasDisplayed) {
                        notifier.changeRange(0, 1, null);
                    }
                }
            }
            loadState = newState;
        }
    }

    @Override
    public final int getItemCount() {
        // One row for Loading or Error, none otherwise.
        return isLoadingOrError(loadState) ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        LoadState loadState = this.loadState;
        LoadStateViewHolder viewHolder = (LoadStateViewHolder) holder;

        AppExtensions.checkNotNullParameter(loadState, "loadState");
        SecurePrefs binding = viewHolder.binding;

        boolean isError = loadState instanceof LoadState.Error;
        if (isError) {
            TextView errorMsg = (TextView) binding.cache;
            AppExtensions.checkNotNullExpressionValue(errorMsg, "binding.errorMsg");
            Context context = ((LinearLayout) binding.keysetBuilder).getContext();
            AppExtensions.checkNotNullExpressionValue(context, "binding.root.context");
            // The error text is set only for Error. It names a missing connection when no network
            // is available and a general failure otherwise.
            errorMsg.setText(context.getString(!AppExtensions.isNetworkAvailable(context) ? R.string.no_internet_connection : R.string.something_went_wrong));
        }
        ProgressBar progressBar = (ProgressBar) binding.editor;
        AppExtensions.checkNotNullExpressionValue(progressBar, "binding.progressBar");
        // 0 is View.VISIBLE and 8 is View.GONE: the progress bar shows only for Loading, and the
        // retry button and error text only for Error.
        progressBar.setVisibility(loadState instanceof LoadState.Loading ? 0 : 8);
        Button retryButton = (Button) binding.prefs;
        AppExtensions.checkNotNullExpressionValue(retryButton, "binding.retryButton");
        retryButton.setVisibility(isError ? 0 : 8);
        TextView errorText = (TextView) binding.cache;
        AppExtensions.checkNotNullExpressionValue(errorText, "binding.errorMsg");
        errorText.setVisibility(!isError ? 8 : 0);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        AppExtensions.checkNotNullParameter(parent, "parent");
        AppExtensions.checkNotNullParameter(loadState, "loadState");
        int VIEW_TYPE = LoadStateViewHolder.VIEW_TYPE;
        RetryAction retry = this.retry;
        AppExtensions.checkNotNullParameter(retry, "retry");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_paging_state, parent, false);
        // id always holds the view looked up last, so when a lookup returns null it names the
        // missing view.
        int id = R.id.error_msg;
        TextView errorMsg = (TextView) CoroutineUtils.findChildViewById(inflate, R.id.error_msg);
        if (errorMsg != null) {
            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) CoroutineUtils.findChildViewById(inflate, R.id.progress_bar);
            if (progressBar != null) {
                id = R.id.retry_button;
                Button retryButton = (Button) CoroutineUtils.findChildViewById(inflate, R.id.retry_button);
                if (retryButton != null) {
                    // The binding is created only when all three views were found; any null falls
                    // through to the exception below.
                    SecurePrefs binding = new SecurePrefs((LinearLayout) inflate, errorMsg, progressBar, retryButton, 14);
                    return new LoadStateViewHolder(binding, retry);
                }
            }
        }
        // The id of the last view looked up is the one that is missing
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getItemViewType(int position) {
        AppExtensions.checkNotNullParameter(loadState, "loadState");
        // Every row uses view type 0, matching LoadStateViewHolder.VIEW_TYPE.
        return 0;
    }

    /**
     * Shared by setLoadState and getItemCount, so the item count and the insert and remove notices
     * agree on when the row exists.
     */
    public static boolean isLoadingOrError(LoadState loadState) {
        AppExtensions.checkNotNullParameter(loadState, "loadState");
        return loadState instanceof LoadState.Loading || loadState instanceof LoadState.Error;
    }
}
