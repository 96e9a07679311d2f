/*
 * Shows exactly one row describing the state of a competition, chosen by variant.
 * onCreateViewHolder inflates the layout for that variant, finds each required child in a fixed
 * order and wraps them in a binding and a matching holder. onBindViewHolder casts the holder back
 * by the same final variant. Only the loading row and the footer get text while binding; the other
 * three rows are left as inflated. A missing required child raises NullPointerException naming its
 * resource, so a layout edit that drops or renames an ID fails as soon as the holder is created.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.IconTextRowBinding;
import app.binding.TitleIconBinding;
import app.binding.TitleValueBinding;
import app.callbacks.AnswerGroupBinding;
import app.data.EmptyStateBinding;
import app.ui.results.EmptyViewHolder;
import app.ui.results.PlaceholderViewHolder;
import app.ui.results.RulesViewHolder;

import com.dortetra.android.R;

import crypto.ViewInflater;

import util.CoroutineUtils;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;

import settings.AppConstants;

public final class CompetitionAdapter extends BaseAdapter {

    // Selects the single item shown: loading, active, completed, no competition or settings footer.
    public final int variant;

    public CompetitionAdapter(int i) {
        this.variant = i;
    }

    @Override
    public final int getItemCount() {
        // One row per instance, so the position argument is never read in onBindViewHolder.
        return 1;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        // Each cast relies on onCreateViewHolder having built the holder for this same variant;
        // any other pairing throws ClassCastException.
        switch (this.variant) {
            case 0:
                ((TextView) ((LoadingViewHolder) baseViewHolder).binding.label).setText("Processing ...");
                return;
            case 1:
                // For variants 1 to 3, binding only casts the holder and changes no view.
                RulesViewHolder rulesViewHolder = (RulesViewHolder) baseViewHolder;
                return;
            case 2:
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) baseViewHolder;
                return;
            case 3:
                PlaceholderViewHolder placeholderViewHolder = (PlaceholderViewHolder) baseViewHolder;
                return;
            default:
                ((TextView) ((AppConstants) baseViewHolder).binding.version).setText("Current version: 2.0.1");
                return;
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        switch (this.variant) {
            case 0:
                // Every branch follows one pattern: inflate without attaching, then look up the
                // children in order, setting the id variable before each lookup so the throw names
                // the first missing child.
                View inflate = ViewInflater.inflate(recyclerView, "parent", R.layout.item_chat_loading, recyclerView, false);
                int i2 = R.id.label;
                TextView textView = (TextView) CoroutineUtils.findChildView(inflate, R.id.label);
                if (textView != null) {
                    i2 = R.id.loading;
                    ProgressBar progressBar = (ProgressBar) CoroutineUtils.findChildView(inflate, R.id.loading);
                    if (progressBar != null) {
                        return new LoadingViewHolder(new EmptyStateBinding((ConstraintLayout) inflate, textView, progressBar, 20));
                    }
                }
                // For example, if the label is present but loading is absent, i2 holds
                // R.id.loading when this line runs.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
            case 1:
                View inflate2 = ViewInflater.inflate(recyclerView, "parent", R.layout.item_active_competition, recyclerView, false);
                int i3 = R.id.info_img;
                ImageView imageView = (ImageView) CoroutineUtils.findChildView(inflate2, R.id.info_img);
                if (imageView != null) {
                    i3 = R.id.info_title;
                    TextView textView2 = (TextView) CoroutineUtils.findChildView(inflate2, R.id.info_title);
                    if (textView2 != null) {
                        i3 = R.id.start_tv;
                        TextView textView3 = (TextView) CoroutineUtils.findChildView(inflate2, R.id.start_tv);
                        if (textView3 != null) {
                            i3 = R.id.sub_title_tv;
                            TextView textView4 = (TextView) CoroutineUtils.findChildView(inflate2, R.id.sub_title_tv);
                            if (textView4 != null) {
                                // The active competition row requires four children: the info
                                // image, the title, the start text and the subtitle.
                                return new RulesViewHolder(new IconTextRowBinding((ConstraintLayout) inflate2, imageView, textView2, textView3, textView4, 0));
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i3)));
            case 2:
                View inflate3 = ViewInflater.inflate(recyclerView, "parent", R.layout.item_competition_completed, recyclerView, false);
                int i4 = R.id.info_title;
                TextView textView5 = (TextView) CoroutineUtils.findChildView(inflate3, R.id.info_title);
                if (textView5 != null) {
                    i4 = R.id.sub_title_tv;
                    TextView textView6 = (TextView) CoroutineUtils.findChildView(inflate3, R.id.sub_title_tv);
                    if (textView6 != null) {
                        // The completed row needs only its title and subtitle text views.
                        return new EmptyViewHolder(new TitleValueBinding((ConstraintLayout) inflate3, textView5, textView6));
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(i4)));
            case 3:
                View inflate4 = ViewInflater.inflate(recyclerView, "parent", R.layout.item_no_competition, recyclerView, false);
                int i5 = R.id.announcement_img;
                ImageView imageView2 = (ImageView) CoroutineUtils.findChildView(inflate4, R.id.announcement_img);
                if (imageView2 != null) {
                    i5 = R.id.announcement_title;
                    TextView textView7 = (TextView) CoroutineUtils.findChildView(inflate4, R.id.announcement_title);
                    if (textView7 != null) {
                        // The no-competition row needs an announcement image and a title.
                        return new PlaceholderViewHolder(new TitleIconBinding((ConstraintLayout) inflate4, imageView2, textView7, 2));
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(i5)));
            default:
                View inflate5 = ViewInflater.inflate(recyclerView, "parent", R.layout.item_settings_footer, recyclerView, false);
                int i6 = R.id.divider;
                // The footer's dividers are looked up as plain Views, since the binding takes them
                // without any cast.
                View findChildView = CoroutineUtils.findChildView(inflate5, R.id.divider);
                if (findChildView != null) {
                    i6 = R.id.divider2;
                    View findChildView2 = CoroutineUtils.findChildView(inflate5, R.id.divider2);
                    if (findChildView2 != null) {
                        i6 = R.id.title;
                        TextView textView8 = (TextView) CoroutineUtils.findChildView(inflate5, R.id.title);
                        if (textView8 != null) {
                            i6 = R.id.version;
                            TextView textView9 = (TextView) CoroutineUtils.findChildView(inflate5, R.id.version);
                            if (textView9 != null) {
                                return new AppConstants(new AnswerGroupBinding((ConstraintLayout) inflate5, findChildView, findChildView2, textView8, textView9, 8));
                            }
                        }
                    }
                }
                // For example, if both dividers and the title exist but version is absent, i6 is
                // R.id.version here.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate5.getResources().getResourceName(i6)));
        }
    }
}
