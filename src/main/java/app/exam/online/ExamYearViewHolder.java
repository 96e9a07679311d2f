/*
 * Holds one exam-year row. It keeps the binding and the owning adapter, and attaches a
 * ClickHandler (code 5) with this holder and the adapter to the row's ConstraintLayout. The
 * adapter sets selectedYear on each bind.
 */
package app.exam.online;

import androidx.appcompat.widget.x_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.list.ClickHandler;

import com.dortetra.android.data.local.model.ExamYear;

import t1.y1_2;

public final class ExamYearViewHolder extends y1_2 {
    public final x_2 binding;
    public final ExamListAdapter adapter;
    public ExamYear selectedYear;
    public static final int VIEW_TYPE_YEAR = 0;

    public ExamYearViewHolder(ExamListAdapter examListAdapter, x_2 binding) {
        super(binding.f());
        this.adapter = examListAdapter;
        this.binding = binding;
        ((ConstraintLayout) binding.d).setOnClickListener(new ClickHandler(5, this, examListAdapter));
    }
}
