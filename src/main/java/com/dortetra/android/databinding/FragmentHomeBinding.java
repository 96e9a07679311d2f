/*
 * Binds the home screen's layout: inflate creates the views, and bind looks up each child and
 * builds the nested include bindings.
 */
package com.dortetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortetra.android.R;

/**
 * View binding of fragment_home (the notice banner, the menu tiles, the price, "how to use" and the AI entry),
 * written by hand as the build generates no binding classes.
 */
public final class FragmentHomeBinding implements ViewBinding {
    private final ScrollView rootView;
    /**
     * The notice include's own binding, built by LayoutNoticeBinding.bind from the view with id
     * notice.
     */
    public final LayoutNoticeBinding notice;
    public final RecyclerView recyclerView;
    public final TextView priceTv;
    public final TextView playVideo;
    public final LayoutAiBinding aiLayout;

    private FragmentHomeBinding(ScrollView rootView, LayoutNoticeBinding notice, RecyclerView recyclerView,
                                TextView priceTv, TextView playVideo, LayoutAiBinding aiLayout) {
        this.rootView = rootView;
        this.notice = notice;
        this.recyclerView = recyclerView;
        this.priceTv = priceTv;
        this.playVideo = playVideo;
        this.aiLayout = aiLayout;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent without being attached, so it gets its layout params
        // from parent; attachToParent then adds it explicitly.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // Passing attachToParent as true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeBinding bind(View root) {
        // The root must be a ScrollView or the cast throws ClassCastException; the include
        // bindings get their roots by the ids notice and ai_layout.
        return new FragmentHomeBinding((ScrollView) root,
                LayoutNoticeBinding.bind(ViewBindings.findChildViewById(root, R.id.notice)),
                ViewBindings.findChildViewById(root, R.id.recycler_view),
                ViewBindings.findChildViewById(root, R.id.price_tv),
                ViewBindings.findChildViewById(root, R.id.play_video),
                LayoutAiBinding.bind(ViewBindings.findChildViewById(root, R.id.ai_layout)));
    }
}
