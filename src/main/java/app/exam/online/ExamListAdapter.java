/*
 * Backs a RecyclerView in one of two fixed modes chosen by the constructor: exam years (viewType
 * 0) or suggestions (viewType 1). The items field holds different things per mode. In year mode it
 * is the title string shown on every row. In suggestion mode it is the full list that filter
 * narrows. j builds the holder for the mode, and i fetches the item with t(position) and binds it.
 * Both methods switch on viewType and ignore the itemViewType argument.
 */
package app.exam.online;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.x_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SimpleTextBinding;
import app.suggestion.SuggestionViewHolder;
import app.ui.list.ItemDiffCallback;

import com.dortetra.android.R;
import com.dortetra.android.data.local.model.ExamYear;
import com.dortetra.android.data.local.model.Suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import t1.o0_2;
import t1.y1_2;

public final class ExamListAdapter extends o0_2 {
    public Object items;
    public final kotlin.jvm.functions.Function1 onItemSelected;
    /**
     * Set once per instance: 0 from the title constructor and 1 from the function constructor.
     */
    public final int viewType;

    public ExamListAdapter(String title, ExamYearSelectedHandler examYearSelectedHandler) {
        // The diff callback code differs per mode: 4 here and 16 in the suggestion constructor.
        super(new ItemDiffCallback(4));
        this.onItemSelected = examYearSelectedHandler;
        this.items = title;
        this.viewType = 0;
    }

    @Override
    public final void i(y1_2 holder, int position) {
        int type = this.viewType;
        switch (type) {
            case 0:
                ExamYearViewHolder examYearViewHolder = (ExamYearViewHolder) holder;
                ExamYear examYear = (ExamYear) t(position);
                // A null year skips the text setup, but the holder's selectedYear is still
                // overwritten below.
                if (examYear != null) {
                    x_2 binding = examYearViewHolder.binding;
                    ImageView imageView = (ImageView) binding.c;
                    j7.i_2.p(imageView, "binding.downloadImg");
                    // The download icon is always hidden in this list (8 is View.GONE).
                    imageView.setVisibility(8);
                    ((TextView) binding.e).setText(((String) examYearViewHolder.adapter.items).subSequence(0, 1));
                    ((TextView) binding.f).setText(examYear.getName());
                    ((TextView) binding.g).setText((String) examYearViewHolder.adapter.items);
                }
                // Stored on every bind, including null, so the holder always reflects the row it
                // was last bound to.
                examYearViewHolder.selectedYear = examYear;
                return;
            default:
                SuggestionViewHolder suggestionViewHolder = (SuggestionViewHolder) holder;
                Suggestion suggestion = (Suggestion) t(position);
                j7.i_2.p(suggestion, "data");
                suggestionViewHolder.binding.label.setText(suggestion.getName());
                suggestionViewHolder.suggestion = suggestion;
                return;
        }
    }

    @Override
    public final y1_2 j(RecyclerView recyclerView, int itemViewType) {
        switch (this.viewType) {
            case 0:
                j7.i_2.q(recyclerView, "parent");
                // Year rows use the x_2 binding inflated into the parent, and each holder keeps a
                // reference to this adapter for the title.
                x_2 binding = x_2.j(LayoutInflater.from(recyclerView.getContext()), recyclerView);
                return new ExamYearViewHolder(this, binding);
            default:
                // The suggestion row is inflated without attaching, then its name view is
                // required. If R.id.name is absent it throws NullPointerException naming that
                // resource.
                View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_suggestion, recyclerView, false);
                int nameId = R.id.name;
                TextView textView = (TextView) p7.r.u(view, R.id.name);
                if (textView != null) {
                    return new SuggestionViewHolder(this, new SimpleTextBinding((ConstraintLayout) view, textView, 2));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(nameId)));
        }
    }

    /**
     * A null or empty query restores the whole list. Otherwise it keeps suggestions whose name
     * contains the query, with both lowered using Locale.ROOT so case and device locale do not
     * matter. For example, the query "Bio" keeps "Microbiology" because "microbiology" contains
     * "bio". items must be a List here, so this belongs to the suggestion-mode adapter.
     */
    public final void filter(String query) {
        ArrayList result = new ArrayList();
        if (query == null || query.length() == 0) {
            result.addAll((List) this.items);
        } else {
            Iterable<Suggestion> iterable = (List) this.items;
            ArrayList matches = new ArrayList();
            for (Suggestion suggestion : iterable) {
                String name = suggestion.getName();
                Locale locale = Locale.ROOT;
                String lowerCase = name.toLowerCase(locale);
                j7.i_2.p(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                String lowerQuery = query.toString().toLowerCase(locale);
                j7.i_2.p(lowerQuery, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                if (kotlin.text.StringsKt.contains(lowerCase, lowerQuery, false)) {
                    matches.add(suggestion);
                }
            }
            result.addAll(matches);
        }
        // A new list is handed to u each time, so the full items list itself is never narrowed.
        u(result);
    }

    /**
     * Suggestion mode starts with no items until the list field is given a List.
     */
    public ExamListAdapter(kotlin.jvm.functions.Function1 onItemSelected) {
        super(new ItemDiffCallback(16));
        this.onItemSelected = onItemSelected;
        this.items = kotlin.collections.CollectionsKt.emptyList();
        this.viewType = 1;
    }
}
