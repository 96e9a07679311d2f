/*
 * Binds Quiz items into QuizViewHolder rows and builds radio-button options for each question at
 * bind time. A row with a non-empty passage shows only the passage and hides the question layout.
 * Otherwise the option group is rebuilt from the quiz's options and checked to its stored id. Each
 * bind stores the Quiz in the holder, where the option listeners read it. selectedStates and
 * onOptionSelected are shared with OptionCheckListener.
 */
package app.quiz2;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.x_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import app.ui.list.ItemDiffCallback;

import com.dortetra.android.R;
import com.dortetra.android.data.local.model.Quiz;
import com.dortetra.android.data.local.model.QuizOptions;

import crypto.Intrinsics;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;

import app.recycler.BaseViewHolder;
import app.recycler.ItemListAdapter;

public final class QuizAdapter extends ItemListAdapter {
    /**
     * QuizViewHolder reads this to choose between OptionCheckListener and AnswerSelectListener.
     */
    public final boolean isInteractive;
    public final Function1 onOptionSelected;
    /**
     * Per-position flag that OptionCheckListener sets after it marks a wrong pick; a position that
     * was never set reads false.
     */
    public final SparseBooleanArray selectedStates;

    public QuizAdapter(Function1 function1, boolean z) {
        super(new ItemDiffCallback(11));
        this.isInteractive = z;
        this.onOptionSelected = function1;
        this.selectedStates = new SparseBooleanArray();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int i) {
        QuizViewHolder ansSelectedViewHolder = (QuizViewHolder) viewHolder;
        Quiz question = (Quiz) getItem(i);
        if (question != null) {
            boolean z = true;
            String passageText = question.getPassage();
            if (passageText != null && passageText.length() != 0) {
                z = false;
            }
            x_2 binding = ansSelectedViewHolder.binding;
            if (!z) {
                TextView textView = (TextView) binding.e;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.passage");
                textView.setVisibility(0);
                ConstraintLayout qInfo = (ConstraintLayout) binding.g;
                Intrinsics.checkNotNullExpressionValue(qInfo, "binding.questionLayout");
                qInfo.setVisibility(8);
                TextView textView2 = (TextView) binding.e;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding.passage");
                String passage = question.getPassage();
                // This check holds because the empty check above already ruled out a null passage.
                Intrinsics.checkNotNull(passage);
                Intrinsics.setText(textView2, passage);
            } else {
                // A recycled row drops the options of the question it showed before.
                ((RadioGroup) binding.d).removeAllViews();
                TextView textView3 = (TextView) binding.e;
                Intrinsics.checkNotNullExpressionValue(textView3, "binding.passage");
                textView3.setVisibility(8);
                ((ConstraintLayout) binding.g).setVisibility(View.VISIBLE);
                ((TextView) binding.c).setText((ansSelectedViewHolder.getLayoutPosition() + 1) + ".");
                TextView textView4 = (TextView) binding.f;
                Intrinsics.checkNotNullExpressionValue(textView4, "binding.question");
                Intrinsics.setText(textView4, question.getQuestion_text());
                Iterator it2 = question.getOptions().iterator();
                int i2 = 0;
                while (it2.hasNext()) {
                    QuizOptions optionItem = (QuizOptions) it2.next();
                    // i3 is the 1-based option index. The first four options get options_1 to
                    // options_4 as button drawables, and a fifth or later option keeps the default
                    // one.
                    int i3 = i2 + 1;
                    RadioButton rb = new RadioButton(ansSelectedViewHolder.itemView.getContext());
                    rb.setBackgroundResource(R.drawable.options_background);
                    rb.setTextColor(ContextCompat.getColor(rb.getContext(), R.color.black_only));
                    // This padding and the 15 top margin below are raw pixels, not dp.
                    rb.setPadding(25, 25, 25, 25);
                    if (i3 != 1) {
                        if (i3 != 2) {
                            if (i3 != 3) {
                                if (i3 == 4) {
                                    rb.setButtonDrawable(R.drawable.options_4);
                                }
                            } else {
                                rb.setButtonDrawable(R.drawable.options_3);
                            }
                        } else {
                            rb.setButtonDrawable(R.drawable.options_2);
                        }
                    } else {
                        rb.setButtonDrawable(R.drawable.options_1);
                    }
                    Intrinsics.setText(rb, optionItem.getValue());
                    // The option id becomes the view id, so checked ids and getCheckedId() match
                    // option ids, and OptionCheckListener can compare them with the quiz answer.
                    rb.setId(optionItem.getId());
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, which give full width and
                    // natural height.
                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(-1, -2);
                    params.topMargin = 15;
                    ((RadioGroup) binding.d).addView(rb, params);
                    i2 = i3;
                }
                ((RadioGroup) binding.d).check(question.getCheckedId());
            }
        }
        // Set even when the item is null; a null quiz makes OptionCheckListener ignore checks on
        // this row.
        ansSelectedViewHolder.quiz = question;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        x_2 inflate = x_2.h(from, viewGroup);
        return new QuizViewHolder(this, inflate);
    }
}
