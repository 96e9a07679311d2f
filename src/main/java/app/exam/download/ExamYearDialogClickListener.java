/*
 * Hands the stored ExamYear to the adapter's onExamYearClick callback when it receives a dialog
 * click. The mode records whether the row path (0) or the icon path (1) built it. Both branches
 * make the same call, and the which argument is not read.
 */
package app.exam.download;

import android.content.DialogInterface;

import com.dortetra.android.data.local.model.ExamYear;

import kotlin.jvm.functions.Function1;

public final class ExamYearDialogClickListener implements DialogInterface.OnClickListener {
    public final ExamYearAdapter adapter;
    public final int mode;
    public final ExamYear year;

    public ExamYearDialogClickListener(ExamYearAdapter adapter, ExamYear year, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.year = year;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                j7.i_2.q(this.adapter, "this$0");
                j7.i_2.q(this.year, "$exam");
                Function1 callback = this.adapter.onExamYearClick;
                callback.invoke(this.year);
                break;
            }
            default: {
                j7.i_2.q(this.adapter, "this$0");
                j7.i_2.q(this.year, "$examYear");
                Function1 callback = this.adapter.onExamYearClick;
                callback.invoke(this.year);
                break;
            }
        }
    }
}
