/*
 * Wraps the empty-list include and keeps only its root, so a screen reaches the whole include
 * through getRoot.
 */
package com.dortetra.android.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the shared empty-list include (no_result_layout).
 */
public final class NoResultLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private NoResultLayoutBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static NoResultLayoutBinding bind(View root) {
        // The view passed in must be a ConstraintLayout, or the cast throws ClassCastException.
        return new NoResultLayoutBinding((ConstraintLayout) root);
    }
}
