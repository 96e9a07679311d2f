/*
 * Binds the profile screen, whose only referenced child is its list.
 */
package com.dortetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortetra.android.R;

/**
 * View binding of fragment_profile (written by hand: the build has no binding generator).
 */
public final class FragmentProfileBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    private FragmentProfileBinding(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent without being attached, so parent supplies its
        // layout params; it is added to parent only when attachToParent is true, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentProfileBinding bind(View root) {
        // The list is required: a missing recycler_view stops binding with the exception below.
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view);
        if (recyclerView == null) {
            // The message names the missing view through its resource name.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.recycler_view)));
        }
        // Reached only once the list is found; the root must be a ConstraintLayout.
        return new FragmentProfileBinding((ConstraintLayout) root, recyclerView);
    }
}
