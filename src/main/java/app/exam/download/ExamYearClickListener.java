/*
 * Handles taps on an exam year row and on its download icon; which of the two it handles is fixed
 * by the constructor used. On a row tap without an active payment, it passes the view and
 * R.id.expiredPaymentFragment, with no bundle, to j7.i_2.U0. On a row tap for a downloaded year,
 * it passes a bundle holding a StartExam as JSON and R.id.offlineExamFragment instead. Otherwise,
 * and on every icon tap, it builds a download question and an ExamYearDialogClickListener and
 * hands them to j7.i_2.x.
 */
package app.exam.download;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;

import com.dortetra.android.R;
import com.dortetra.android.data.local.model.ExamYear;
import com.dortetra.android.data.local.model.StartExam;

public final class ExamYearClickListener implements View.OnClickListener {
    public final ExamYearViewHolder holder;
    public final ExamYearAdapter adapter;
    // 0: item click (open or download), 1: download icon click.
    public final int mode;

    /**
     * Argument order picks the mode: (holder, adapter) gives 1, the download icon path, and
     * (adapter, holder) gives 0, the row path.
     */
    public ExamYearClickListener(ExamYearViewHolder holder, ExamYearAdapter adapter) {
        this.mode = 1;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                j7.i_2.q(this.adapter, "this$0");
                j7.i_2.q(this.holder, "this$1");
                j7.i_2.p(view, "it");
                ExamYearAdapter currentAdapter = this.adapter;
                boolean isPaymentActive = currentAdapter.hasActivePayment;
                if (isPaymentActive) {
                    // Null when the holder has not been bound yet or was bound to a null item; the
                    // tap is then ignored.
                    ExamYear examYear = this.holder.examYear;
                    if (examYear != null) {
                        boolean isDownloaded = examYear.isDownloaded();
                        // The flag was written during the adapter's bind, from offlineExamYears.
                        if (isDownloaded) {
                            String subjectId = this.holder.adapter.subjectId;
                            String examYearName = examYear.getName();
                            String subjectName = this.holder.adapter.subjectName;
                            // For subject id "s1", name "Math" and year "2019", the bundle holds a
                            // single entry under the key "exam" whose value is Gson's JSON of this
                            // StartExam.
                            StartExam startExam = new StartExam(subjectId, subjectName, examYearName);
                            String json = new Gson().toJson(startExam);
                            j7.i_2.p(json, "gson.toJson(data)");
                            kotlin.Pair examEntry = new kotlin.Pair("exam", json);
                            Bundle bundle = androidx.core.os.BundleKt.bundleOf(examEntry);
                            j7.i_2.U0(view, R.id.offlineExamFragment, bundle);
                        } else {
                            // Mode 0 marks the row path; the message reads, for example, "Are you
                            // sure to download Math-2019?".
                            ExamYearDialogClickListener listener = new ExamYearDialogClickListener(this.holder.adapter, examYear, 0);
                            j7.i_2.p(this.holder.context, "context");
                            j7.i_2.x(this.holder.context, "Are you sure to download " + this.holder.adapter.subjectName + '-' + examYear.getName() + '?', listener);
                        }
                    }
                } else {
                    j7.i_2.U0(view, R.id.expiredPaymentFragment, null);
                }
                return;
            }
            // The icon path checks neither payment nor downloaded state; binding sets the icon to
            // View.GONE for downloaded years, and a gone view receives no taps.
            default: {
                j7.i_2.q(this.holder, "this$0");
                j7.i_2.q(this.adapter, "this$1");
                ExamYear examYear = this.holder.examYear;
                if (examYear != null) {
                    ExamYearDialogClickListener listener = new ExamYearDialogClickListener(this.adapter, examYear, 1);
                    ExamYearViewHolder currentViewHolder = this.holder;
                    j7.i_2.p(currentViewHolder.context, "context");
                    Context ctx = currentViewHolder.context;
                    String examName = examYear.getName();
                    String subjectName = this.adapter.subjectName;
                    StringBuilder message = new StringBuilder();
                    message.append("Are you sure to download ");
                    message.append(subjectName);
                    message.append('-');
                    message.append(examName);
                    message.append('?');
                    String messageBody = message.toString();
                    j7.i_2.x(ctx, messageBody, listener);
                }
                break;
            }
        }
    }

    public ExamYearClickListener(ExamYearAdapter adapter, ExamYearViewHolder holder) {
        this.mode = 0;
        this.adapter = adapter;
        this.holder = holder;
    }
}
