/*
 * Binds the error include's LinearLayout root and its retry button.
 */
package com.dortetra.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortetra.android.R;

/**
 * View binding of the shared error include (error_layout) with its retry button.
 */
public final class ErrorLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button retry;

    /**
     * Private, so instances are built only through bind.
     */
    private ErrorLayoutBinding(LinearLayout rootView, Button retry) {
        this.rootView = rootView;
        this.retry = retry;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ErrorLayoutBinding bind(View root) {
        // retry holds the lookup result as it is; the root is cast to LinearLayout, and any other
        // type throws ClassCastException.
        return new ErrorLayoutBinding((LinearLayout) root, ViewBindings.findChildViewById(root, R.id.retry_button));
    }
}
