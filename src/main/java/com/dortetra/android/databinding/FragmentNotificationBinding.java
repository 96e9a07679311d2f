/*
 * Binds the notifications screen in a single inflate call: the list, the progress bar, and the
 * error and empty-result includes.
 */
package com.dortetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortetra.android.R;

/**
 * View binding of fragment_notification: the paged list, its loader, and the error and empty includes.
 */
public final class FragmentNotificationBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView recyclerView;
    public final ProgressBar loading;
    /**
     * The error include's own binding, so its retry button is reachable as error.retry.
     */
    public final ErrorLayoutBinding error;
    public final NoResultLayoutBinding noResult;

    private FragmentNotificationBinding(FrameLayout rootView, RecyclerView recyclerView, ProgressBar loading,
                                        ErrorLayoutBinding error, NoResultLayoutBinding noResult) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.loading = loading;
        this.error = error;
        this.noResult = noResult;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent without being attached, so its layout params come
        // from parent; it is attached next only when asked.
        View root = inflater.inflate(R.layout.fragment_notification, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        // There is no separate bind method: the views are looked up right after inflating, and the
        // root must be a FrameLayout.
        return new FragmentNotificationBinding((FrameLayout) root,
                ViewBindings.findChildViewById(root, R.id.recycler_view),
                ViewBindings.findChildViewById(root, R.id.loading),
                ErrorLayoutBinding.bind(ViewBindings.findChildViewById(root, R.id.error)),
                NoResultLayoutBinding.bind(ViewBindings.findChildViewById(root, R.id.no_result)));
    }
}
