/*
 * Holds typed references to the edit-profile screen's views, built once from an inflated layout.
 * inflate creates the layout and passes it to bind, which looks up the image and the two included
 * rows and wraps each row in an ItemProfileEditRowBinding before the constructor stores them. The
 * name row's binding is stored twice, so nameLayout and row point at one object and a write
 * through either shows in the same views.
 */
package com.dortetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortetra.android.R;

/**
 * View binding of fragment_profile_edit. The name row is also reachable as {@code row}, the name
 * the name-change result handler (MultiCaseCallback) writes the new name through.
 */
public final class FragmentProfileEditBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView image;
    public final ItemProfileEditRowBinding nameLayout;
    public final ItemProfileEditRowBinding phoneLayout;
    /**
     * Same instance as nameLayout, assigned in the constructor; no separate view lies behind it.
     */
    public final ItemProfileEditRowBinding row;

    private FragmentProfileEditBinding(LinearLayout root, ImageView image,
            ItemProfileEditRowBinding nameLayout, ItemProfileEditRowBinding phoneLayout) {
        this.root = root;
        this.image = image;
        this.nameLayout = nameLayout;
        this.phoneLayout = phoneLayout;
        this.row = nameLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentProfileEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so the view handed to bind is the layout's own root
        // whichever way attachToParent is set.
        View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentProfileEditBinding bind(View root) {
        // id is updated before each lookup so that, on failure, the exception names the first view
        // not found; the checks run image, then name_layout, then phone_layout.
        int id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(root, id);
        if (image != null) {
            id = R.id.name_layout;
            View nameLayout = ViewBindings.findChildViewById(root, id);
            if (nameLayout != null) {
                id = R.id.phone_layout;
                View phoneLayout = ViewBindings.findChildViewById(root, id);
                if (phoneLayout != null) {
                    return new FragmentProfileEditBinding((LinearLayout) root, image,
                            ItemProfileEditRowBinding.bind(nameLayout), ItemProfileEditRowBinding.bind(phoneLayout));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
