/*
 * Row holder for a study file on the server. The one ClickHandler set here is given the holder, so
 * a tap uses whatever study was bound last.
 */
package app.ui;

import app.binding.EditableValueRowBinding;
import app.ui.list.ClickHandler;
import app.ui.list.MultiItemAdapter;

import com.dortetra.android.data.local.model.Study;

import recycler.BaseViewHolder;

/**
 * A study file on the server (item_study). A tap hands the bound file to the adapter's callback,
 * which offers its download.
 */
public final class StudyViewHolder extends BaseViewHolder {
    public final EditableValueRowBinding binding;
    /**
     * Filled on bind, and null until the first bind.
     */
    public Study study;

    public StudyViewHolder(MultiItemAdapter multiItemAdapter, EditableValueRowBinding binding) {
        super(binding.root);
        this.binding = binding;
        binding.root.setOnClickListener(new ClickHandler(11, this, multiItemAdapter));
    }
}
