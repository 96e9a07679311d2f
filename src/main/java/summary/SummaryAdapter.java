/*
 * Shows one summary row built from the Summary given at construction. Holders are plain views.
 * Binding looks up each text view and fills it with the name, score, correct-answer count and
 * score comment.
 */
package summary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortetra.android.R;
import com.dortetra.android.data.local.model.Summary;

import java.util.Locale;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;

/**
 * The one-row summary card of a quiz (kind 1) or exam (kind 0) detail (item_summary): name, score,
 * the count of right answers and the server's comment.
 */
public final class SummaryAdapter extends BaseAdapter {
    public final Summary summary;
    public final int kind;

    public SummaryAdapter(Summary summary, int kind) {
        this.summary = summary;
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_summary, parent, false);
        // An empty anonymous subclass, needed because BaseViewHolder is abstract.
        return new BaseViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.summary_name)).setText(summary.getName());
        ((TextView) view.findViewById(R.id.summary_score)).setText(String.format(Locale.US, "%.1f%%", summary.getScore()));
        ((TextView) view.findViewById(R.id.summary_correct)).setText(view.getContext().getString(
                R.string.quiz_correct_of, summary.getCorrect_answers(), summary.getNumberOfQuestions()));
        ((TextView) view.findViewById(R.id.summary_comment)).setText(summary.getScore_comment());
    }
}
