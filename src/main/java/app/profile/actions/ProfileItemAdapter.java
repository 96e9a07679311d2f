/*
 * Shows one profile menu row made of an icon resource, a subtitle and a name. onCreateViewHolder
 * inflates item_profile, finds its edit, icon, name and title views and packs them into a
 * WinnerBinding held by a ProfileItemViewHolder. onBindViewHolder reads the values back through
 * the holder's adapter and writes them into that binding. Row clicks go to the listener given to
 * the constructor.
 */
package app.profile.actions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.WinnerBinding;

import com.dortetra.android.R;

import crypto.AppExtensions;
import crypto.ViewInflater;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;

import views.ViewFinder;

public final class ProfileItemAdapter extends BaseAdapter {
    public final View.OnClickListener clickListener;
    /**
     * Fixed at true, so each bind leaves the edit view visible.
     */
    public final boolean editable = true;
    public final int iconRes;
    public final String name;
    public final String subtitle;

    /**
     * name is null-checked at once, while the subtitle str is stored unchecked; i is the icon
     * resource id passed to setIconResource when binding.
     */
    public ProfileItemAdapter(int i, String str, String str2, ProfileClickListener profileClickListener) {
        super();
        AppExtensions.checkNotNullParameter(str2, "name");
        this.iconRes = i;
        this.subtitle = str;
        this.name = str2;
        this.clickListener = profileClickListener;
    }

    @Override // recycler.BaseAdapter
    public final int getItemViewType() {
        // Every item from this adapter reports the same fixed view type.
        return 1;
    }

    @Override // recycler.BaseAdapter
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        ProfileItemViewHolder profileItemViewHolder = (ProfileItemViewHolder) baseViewHolder;
        WinnerBinding winnerBinding = profileItemViewHolder.binding;
        winnerBinding.winnerScoreTv.setText(profileItemViewHolder.adapter.subtitle);
        winnerBinding.winnerNameTv.setText(profileItemViewHolder.adapter.name);
        ImageView imageView = winnerBinding.winnerRankImg;
        ProfileItemAdapter profileItemAdapter = profileItemViewHolder.adapter;
        AppExtensions.checkNotNullExpressionValue(imageView, "binding.icon");
        AppExtensions.setIconResource(imageView, profileItemAdapter.iconRes);
        View editImgv = winnerBinding.winnerImg;
        AppExtensions.checkNotNullExpressionValue(editImgv, "binding.editImgv");
        // 0 is View.VISIBLE and 8 is View.GONE; GONE would also remove the view's space from the
        // layout, not just hide it.
        editImgv.setVisibility(profileItemAdapter.editable ? 0 : 8);
    }

    @Override // recycler.BaseAdapter
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        View inflate = ViewInflater.inflate(recyclerView, "parent", R.layout.item_profile, recyclerView, false);
        // i3 follows the id being looked up, so a null lookup names that view in the exception; if
        // title is missing, i3 is R.id.title.
        int i3 = R.id.edit_imgv;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.edit_imgv);
        if (imageView != null) {
            i3 = R.id.icon;
            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.icon);
            if (imageView2 != null) {
                i3 = R.id.name_tv;
                TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.name_tv);
                if (textView != null) {
                    i3 = R.id.title;
                    TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.title);
                    if (textView2 != null) {
                        // All four child views must be present before the binding is built, and
                        // the root must be a ConstraintLayout for the cast to hold.
                        WinnerBinding winnerBinding = new WinnerBinding((ConstraintLayout) inflate, imageView, imageView2, textView, textView2);
                        return new ProfileItemViewHolder(this, winnerBinding);
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i3);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
