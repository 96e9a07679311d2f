/*
 * Row holder for a downloaded study. The study field is filled on bind, and both click listeners,
 * set once here, read it when tapped. A rebound row therefore acts on its new study.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.x_2;
import androidx.navigation.Navigation;

import app.ui.list.MultiItemAdapter;

import com.dortetra.android.R;
import com.dortetra.android.data.local.model.Study;

import recycler.BaseViewHolder;

/**
 * A downloaded study file (item_downloaded_resource). A tap opens it in the PDF viewer, which reads
 * it from the app's files under its url; the delete icon hands its id to the adapter's callback.
 */
public final class DownloadedResourceViewHolder extends BaseViewHolder {
    public final x_2 binding;
    public Study study;

    public DownloadedResourceViewHolder(MultiItemAdapter multiItemAdapter, x_2 binding) {
        super(binding.f());
        this.binding = binding;
        itemView.setOnClickListener(view -> {
            // A tap before any study is bound does nothing.
            if (study != null) {
                Bundle arguments = new Bundle();
                // The viewer takes the study's url as the name of the file to open.
                arguments.putString("file_name", study.getUrl());
                Navigation.findNavController(view).navigate(R.id.pdfViewerFragment, arguments);
            }
        });
        ((View) binding.g).setOnClickListener(view -> {
            if (study != null) {
                // Only the study's id reaches the adapter's callback.
                multiItemAdapter.callback.invoke(study.getId());
            }
        });
    }
}
