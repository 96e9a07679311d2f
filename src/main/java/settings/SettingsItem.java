/*
 * Adapter for one settings row with a fixed icon, label and click listener. onCreateViewHolder
 * inflates the row, looks up its icon and title and sets the listener on the whole row;
 * onBindViewHolder then fills them in from the fields. The single-row count and view type come
 * from BaseAdapter.
 */
package settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortetra.android.R;

import crypto.ViewInflater;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;

import views.ViewFinder;

/**
 * One settings row (item_settings): an icon and a label; the whole row takes the click.
 */
public final class SettingsItem extends BaseAdapter {
    public final int iconRes;
    public final String label;
    public final View.OnClickListener clickListener;

    public SettingsItem(int iconRes, String label, View.OnClickListener clickListener) {
        this.iconRes = iconRes;
        this.label = label;
        this.clickListener = clickListener;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        // The cast holds because every holder of this adapter comes from its own
        // onCreateViewHolder. The position is unused because there is one row.
        Holder holder = (Holder) viewHolder;
        holder.icon.setImageResource(iconRes);
        holder.title.setText(label);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        View inflate = ViewInflater.inflate(recyclerView, "parent", R.layout.item_settings, recyclerView, false);
        ImageView icon = (ImageView) ViewFinder.findChildViewById(inflate, R.id.icon);
        TextView title = (TextView) ViewFinder.findChildViewById(inflate, R.id.title);
        if (icon == null || title == null) {
            // Names the first missing view in the exception text, checking icon before title.
            int missing = icon == null ? R.id.icon : R.id.title;
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missing)));
        }
        // Set when the holder is created rather than at bind, since the listener is fixed for the
        // life of this adapter.
        inflate.setOnClickListener(clickListener);
        return new Holder(inflate, icon, title);
    }

    static final class Holder extends BaseViewHolder {
        final ImageView icon;
        final TextView title;

        Holder(View itemView, ImageView icon, TextView title) {
            super(itemView);
            this.icon = icon;
            this.title = title;
        }
    }
}
