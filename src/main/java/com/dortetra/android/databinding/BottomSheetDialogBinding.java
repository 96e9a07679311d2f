/*
 * Binds the download sheet's three views and fails fast when any of them is missing.
 */
package com.dortetra.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.dortetra.android.R;

/**
 * View binding of bottom_sheet_dialog: the download offer for one study file.
 */
public final class BottomSheetDialogBinding {
    public final LinearLayout root;
    public final TextView docNameTv;
    public final TextView docSubjectTv;
    public final Button downloadBtn;

    /**
     * Private, so instances come only from bind.
     */
    private BottomSheetDialogBinding(LinearLayout root, TextView docNameTv, TextView docSubjectTv, Button downloadBtn) {
        this.root = root;
        this.docNameTv = docNameTv;
        this.docSubjectTv = docSubjectTv;
        this.downloadBtn = downloadBtn;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * id is updated before each lookup, so on failure it names the first missing view.
     */
    public static BottomSheetDialogBinding bind(View rootView) {
        int id = R.id.doc_name_tv;
        TextView docNameTv = ViewBindings.findChildViewById(rootView, id);
        if (docNameTv != null) {
            id = R.id.doc_subject_tv;
            TextView docSubjectTv = ViewBindings.findChildViewById(rootView, id);
            if (docSubjectTv != null) {
                id = R.id.download_btn;
                Button downloadBtn = ViewBindings.findChildViewById(rootView, id);
                if (downloadBtn != null) {
                    // The root is cast to LinearLayout; any other root type throws
                    // ClassCastException.
                    return new BottomSheetDialogBinding((LinearLayout) rootView, docNameTv, docSubjectTv, downloadBtn);
                }
            }
        }
        // For example, if doc_subject_tv is absent, the message names doc_subject_tv and
        // download_btn is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
