/*
 * Shows the exam years of one subject as list rows, each with the subject's first letter, the year
 * name and a title. A year counts as downloaded when its name is in offlineExamYears. Binding
 * writes that flag into the ExamYear and stores the year on its holder. ExamYearClickListener
 * later reads that year from the holder, together with the payment flag, subject id, subject name
 * and callback, which are fixed on the adapter at construction.
 */
package app.exam.download;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.x_2;
import androidx.recyclerview.widget.RecyclerView;

import com.dortetra.android.data.local.model.ExamYear;

import java.util.Set;

import kotlin.jvm.functions.Function1;

import app.ui.list.ItemDiffCallback;

import t1.o0_2;
import t1.y1_2;

public final class ExamYearAdapter extends o0_2 {
    public final boolean hasActivePayment;
    /**
     * Names of the exam years kept offline; rows are matched against it by ExamYear.getName(), so
     * only an exact name counts.
     */
    public final Set offlineExamYears;
    /**
     * Called by ExamYearDialogClickListener with the year the user confirmed.
     */
    public final Function1 onExamYearClick;
    public final String subjectId;
    public final String subjectName;

    public ExamYearAdapter(Set offlineExamYears, boolean hasActivePayment, String subjectName, String subjectId, DownloadExamObserver onExamYearClick) {
        super(new ItemDiffCallback(3));
        j7.i_2.q(offlineExamYears, "offlineExamYears");
        j7.i_2.q(subjectName, "subjectName");
        j7.i_2.q(subjectId, "subjectId");
        this.offlineExamYears = offlineExamYears;
        this.hasActivePayment = hasActivePayment;
        this.subjectName = subjectName;
        this.subjectId = subjectId;
        this.onExamYearClick = onExamYearClick;
    }

    @Override
    public final void i(y1_2 viewHolder, int position) {
        ExamYearViewHolder holder = (ExamYearViewHolder) viewHolder;
        ExamYear examYear = (ExamYear) t(position);
        if (examYear != null) {
            x_2 binding = holder.binding;
            ExamYearAdapter holderAdapter = holder.adapter;
            TextView firstLetterText = (TextView)binding.e;
            // subjectName must not be empty here, because subSequence(0, 1) throws on an empty
            // string; for "Math" the badge shows "M".
            CharSequence firstLetterSpan = holderAdapter.subjectName.subSequence(0, 1);
            firstLetterText.setText(firstLetterSpan);
            TextView yearNameText = (TextView)binding.f;
            String yearName = examYear.getName();
            yearNameText.setText(yearName);
            Set offlineSet = holderAdapter.offlineExamYears;
            boolean isDownloaded = offlineSet.contains(examYear.getName());
            // The flag is kept on the model so the row's click listener can read it at tap time
            // without the offline set.
            examYear.setDownloaded(isDownloaded);
            String subjectNameValue = holderAdapter.subjectName;
            // Both branches set the icon visibility, so a reused row never keeps the previous
            // item's state. For example, with offlineExamYears {"2019"}, year "2019" gets the
            // title "Math" and a gone icon, while "2020" gets "Math | Download" and a visible
            // icon.
            if (isDownloaded) {
                ImageView iconView = (ImageView)binding.c;
                j7.i_2.p(iconView, "binding.downloadImg");
                iconView.setVisibility(8);
                TextView yearTitle = (TextView)binding.g;
                yearTitle.setText(subjectNameValue);
            } else {
                TextView yearTitle = (TextView)binding.g;
                StringBuilder sb = new StringBuilder();
                sb.append(subjectNameValue);
                String suffix = " | Download";
                sb.append(suffix);
                String displayText = sb.toString();
                yearTitle.setText(displayText);
                ImageView iconView = (ImageView)binding.c;
                j7.i_2.p(iconView, "binding.downloadImg");
                iconView.setVisibility(0);
            }
        }
        // Assigned even when null, so a reused holder drops its old year and its listeners then do
        // nothing.
        holder.examYear = examYear;
    }

    @Override
    public final y1_2 j(RecyclerView parent, int viewType) {
        j7.i_2.q(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        x_2 binding = x_2.j(inflater, parent);
        ExamYearViewHolder holder = new ExamYearViewHolder(this, binding);
        return holder;
    }
}
