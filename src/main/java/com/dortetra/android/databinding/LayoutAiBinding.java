/*
 * Wraps the AI entry layout: bind casts the given view to a LinearLayout and keeps the
 * start-chatting button found among its descendants.
 */
package com.dortetra.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortetra.android.R;

/**
 * View binding of layout_ai, the home screen's AI tutor entry.
 */
public final class LayoutAiBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button startChatting;

    private LayoutAiBinding(LinearLayout rootView, Button startChatting) {
        this.rootView = rootView;
        this.startChatting = startChatting;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutAiBinding bind(View root) {
        // findChildViewById searches below root, never root itself; a root that is not a
        // LinearLayout makes the cast throw ClassCastException.
        return new LayoutAiBinding((LinearLayout) root, ViewBindings.findChildViewById(root, R.id.start_chatting));
    }
}
