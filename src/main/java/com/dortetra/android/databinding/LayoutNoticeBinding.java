/*
 * Wraps the notice banner: bind takes the banner's root view, casts it to a LinearLayout and
 * stores the body text and the dismiss and read-more buttons found below it, so the home screen
 * can fill the text and attach click handlers to the buttons.
 */
package com.dortetra.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortetra.android.R;

/**
 * View binding of layout_notice, the home screen's notice banner.
 */
public final class LayoutNoticeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView bodyTv;
    public final Button dismissBtn;
    public final Button readMoreBtn;

    private LayoutNoticeBinding(LinearLayout rootView, TextView bodyTv, Button dismissBtn, Button readMoreBtn) {
        this.rootView = rootView;
        this.bodyTv = bodyTv;
        this.dismissBtn = dismissBtn;
        this.readMoreBtn = readMoreBtn;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutNoticeBinding bind(View root) {
        // Each lookup searches only the views below root, and the three results go to the
        // constructor in the order body, dismiss, read more.
        return new LayoutNoticeBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.body_tv),
                ViewBindings.findChildViewById(root, R.id.dismiss_btn),
                ViewBindings.findChildViewById(root, R.id.read_more_btn));
    }
}
