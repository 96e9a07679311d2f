/*
 * Keeps one exam year row's binding, adapter, context and the year last bound to it. At
 * construction it attaches two ExamYearClickListener instances: mode 0 on the row root and mode 1
 * on the download image.
 */
package app.exam.download;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.x_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortetra.android.data.local.model.ExamYear;

import t1.y1_2;

public final class ExamYearViewHolder extends y1_2 {
    public final ExamYearAdapter adapter;
    public final x_2 binding;
    /**
     * Set by the adapter on every bind and null before the first one; both listeners read it at
     * tap time.
     */
    public ExamYear examYear;
    public final Context context;

    public ExamYearViewHolder(ExamYearAdapter adapter, x_2 binding) {
        super(binding.f());
        View view = itemView;
        this.adapter = adapter;
        this.binding = binding;
        this.context = view.getContext();
        ConstraintLayout root = (ConstraintLayout)binding.d;
        root.setOnClickListener(new ExamYearClickListener(adapter, this));
        ImageView downloadImg = (ImageView)binding.c;
        downloadImg.setOnClickListener(new ExamYearClickListener(this, adapter));
    }
}
