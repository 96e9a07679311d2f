/*
 * Holds one list row bound through SimpleTextBinding. Its click listener is a ClickHandler of kind
 * 0, which sends the SubjectWithYear held in subject to the adapter's callback when that field is
 * non-null.
 */
package app.ui.list;

import app.binding.SimpleTextBinding;

import com.dortetra.android.data.local.model.SubjectWithYear;

import recycler.BaseViewHolder;

public final class SubjectViewHolder extends BaseViewHolder {
    public final SimpleTextBinding binding;
    public SubjectWithYear subject;

    public SubjectViewHolder(MultiItemAdapter multiItemAdapter, SimpleTextBinding simpleTextBinding) {
        super(simpleTextBinding.root);
        this.binding = simpleTextBinding;
        simpleTextBinding.root.setOnClickListener(new ClickHandler(0, this, multiItemAdapter));
    }
}
