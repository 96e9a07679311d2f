/*
 * A fixed single-row adapter: the button is inflated as the row root and handed, with this
 * adapter, to ButtonViewHolder. The row carries no data, so binding does nothing.
 */
package app.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dortetra.android.R;
import com.google.android.material.button.MaterialButton;

import app.quiz2.AppComponent;
import app.quiz2.ButtonViewHolder;

/**
 * The one-row footer of a question list: the submit button (item_submit_button), which runs
 * clickListener.
 */
public final class ConcatItemAdapter extends RecyclerView.Adapter<ButtonViewHolder> {
    public final View.OnClickListener clickListener;

    public ConcatItemAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public ButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The button is inflated without attaching, since the RecyclerView adds the row itself.
        MaterialButton button = (MaterialButton) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_submit_button, parent, false);
        // The button fills both AppComponent slots because it is both the root and the working
        // view.
        return new ButtonViewHolder(this, new AppComponent(button, button));
    }

    @Override
    public void onBindViewHolder(ButtonViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // There is always exactly one row, even when the list above it is empty.
        return 1;
    }
}
