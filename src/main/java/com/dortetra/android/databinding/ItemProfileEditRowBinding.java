/*
 * Binds one row of the edit-profile form: bind finds the title and value text views below the
 * given row view and keeps them with the row's root. FragmentProfileEditBinding calls it once per
 * included row, so each row gets its own instance.
 */
package com.dortetra.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortetra.android.R;

/**
 * View binding of item_profile_edit_row, the name and phone rows of the edit-profile screen.
 */
public final class ItemProfileEditRowBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView titleText;
    public final TextView valueText;

    private ItemProfileEditRowBinding(LinearLayout root, TextView titleText, TextView valueText) {
        this.root = root;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemProfileEditRowBinding bind(View root) {
        // id tracks the lookup in progress, so if title_text is found but value_text is not, the
        // message names value_text.
        int id = R.id.title_text;
        TextView titleText = ViewBindings.findChildViewById(root, id);
        if (titleText != null) {
            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(root, id);
            if (valueText != null) {
                return new ItemProfileEditRowBinding((LinearLayout) root, titleText, valueText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
