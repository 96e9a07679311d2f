/*
 * Shows one user's account row in a RecyclerView. onCreateViewHolder inflates
 * item_profile_account, finds its image, name and school views and packs them with the root into a
 * SecurePrefs binding held by an AccountItemViewHolder. onBindViewHolder reads the user back
 * through the holder's adapter reference, then sets the name and school text and loads the user's
 * image. Row clicks go to the listener given to the constructor.
 */
package app.profile.actions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.data.SecurePrefs;

import com.dortetra.android.R;
import com.dortetra.android.data.local.model.User;

import crypto.AppExtensions;
import crypto.ViewInflater;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;

import views.ViewFinder;

public final class AccountItemAdapter extends BaseAdapter {
    public final View.OnClickListener clickListener;
    public final User user;

    public AccountItemAdapter(User user, ProfileClickListener profileClickListener) {
        this.user = user;
        this.clickListener = profileClickListener;
    }

    @Override // recycler.BaseAdapter
    public final int getItemViewType() {
        // Every item from this adapter reports the same fixed view type.
        return 1;
    }

    @Override // recycler.BaseAdapter
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        // The cast relies on the holder having come from this adapter's onCreateViewHolder.
        AccountItemViewHolder accountItemViewHolder = (AccountItemViewHolder) baseViewHolder;
        SecurePrefs securePrefs = accountItemViewHolder.binding;
        ((TextView) securePrefs.editor).setText(accountItemViewHolder.adapter.user.getName());
        ((TextView) securePrefs.prefs).setText(accountItemViewHolder.adapter.user.getSchool());
        ImageView imageView = (ImageView) securePrefs.cache;
        AccountItemAdapter accountItemAdapter = accountItemViewHolder.adapter;
        AppExtensions.checkNotNullExpressionValue(imageView, "binding.image");
        // The holder's adapter is the one that created it, so every row this adapter binds shows
        // this same user.
        User user = accountItemAdapter.user;
        AppExtensions.loadImage(imageView, user.getImage(), true);
    }

    @Override // recycler.BaseAdapter
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        View inflate = ViewInflater.inflate(recyclerView, "parent", R.layout.item_profile_account, recyclerView, false);
        // i3 follows the id being looked up, so the exception below names the first missing view;
        // if the layout lacks name, i3 is R.id.name and the message ends with that resource name.
        int i3 = R.id.image;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.image);
        if (imageView != null) {
            i3 = R.id.name;
            TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.name);
            if (textView != null) {
                i3 = R.id.school;
                TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.school);
                if (textView2 != null) {
                    // The root is cast to ConstraintLayout, so the layout's root must be of that
                    // type or a ClassCastException follows.
                    SecurePrefs securePrefs = new SecurePrefs((ConstraintLayout) inflate, imageView, textView, textView2, 11);
                    return new AccountItemViewHolder(this, securePrefs);
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i3);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
