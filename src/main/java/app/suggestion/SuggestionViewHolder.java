/*
 * Holds one suggestion row's binding and the suggestion last bound to it; the click handler
 * created once here reads that holder at tap time.
 */
package app.suggestion;

import app.binding.SimpleTextBinding;
import app.exam.online.ExamListAdapter;
import app.ui.list.ClickHandler;

import com.dortetra.android.data.local.model.Suggestion;

import t1.y1_2;

/**
 * One suggestion row (item_suggestion); a tap hands its suggestion to the adapter's callback
 * (ClickHandler 12). suggestion is the one last bound.
 */
public final class SuggestionViewHolder extends y1_2 {
    public final SimpleTextBinding binding;
    public Suggestion suggestion;

    public SuggestionViewHolder(ExamListAdapter adapter, SimpleTextBinding binding) {
        super(binding.root);
        this.binding = binding;
        // Because the handler gets the holder itself, a later bind only has to replace suggestion
        // and can leave the listener alone.
        binding.root.setOnClickListener(new ClickHandler(12, this, adapter));
    }
}
