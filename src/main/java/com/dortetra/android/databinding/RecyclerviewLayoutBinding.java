/*
 * Inflates the sign-up picker and finds its search box, progress bar, list and list frame with
 * findViewById, which searches the whole tree, root included. It does not implement ViewBinding
 * but offers getRoot for the same use. The fields d and f hold the same objects as loading and
 * recyclerview, so either name reaches one view.
 */
package com.dortetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.dortetra.android.R;

/**
 * Views of recyclerview_layout (the sign-up picker): search box, progress, list and its frame.
 * d and f are the names SignUpSuggestionHandler reads the progress and the list by.
 */
public final class RecyclerviewLayoutBinding {
    public final LinearLayout root;
    public final SearchView search;
    public final ProgressBar loading;
    public final LinearLayout ddlvLayout;
    public final RecyclerView recyclerview;
    public final ProgressBar d;
    public final RecyclerView f;

    private RecyclerviewLayoutBinding(View root) {
        this.root = (LinearLayout) root;
        search = root.findViewById(R.id.search);
        loading = root.findViewById(R.id.loading);
        ddlvLayout = root.findViewById(R.id.ddlv_layout);
        recyclerview = root.findViewById(R.id.recyclerview);
        d = loading;
        f = recyclerview;
    }

    public static RecyclerviewLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent goes straight to the inflater, and the view it returns is what the
        // constructor casts and searches.
        return new RecyclerviewLayoutBinding(inflater.inflate(R.layout.recyclerview_layout, parent, attachToParent));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
