/*
 * Shows review rows for Question items. Each row has the question, its correct answer and an
 * optional passage; when the answer was wrong, it also shows the selected answer. The view type
 * fixed at construction picks both the diff callback and the holder class: 0 uses
 * PassageViewHolder, and anything else uses CardViewHolder. Both holders inflate the same
 * QuizDetailItemBinding and are filled the same way. onCreateViewHolder and onBindViewHolder must
 * agree on that choice because binding casts the holder without a check.
 */
package app.quiz2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.QuizDetailItemBinding;
import app.ui.list.ItemDiffCallback;

import com.dortetra.android.data.local.Question;

import crypto.Intrinsics;

import app.recycler.BaseViewHolder;
import app.recycler.ItemListAdapter;

public final class QuestionAdapter extends ItemListAdapter {
    /**
     * Set once for the whole adapter; it is not the per-item type that RecyclerView passes in.
     */
    public final int viewType;

    public QuestionAdapter(int i) {
        // Type 1 gets ItemDiffCallback(12), and every other type gets ItemDiffCallback(10).
        super(i != 1 ? new ItemDiffCallback(10) : new ItemDiffCallback(12));
        this.viewType = i;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int i) {
        String str;
        switch (viewType) {
            case 0:
                PassageViewHolder qs4 = (PassageViewHolder) viewHolder;
                Question question = (Question) getItem(i);
                // A null item skips all binding for this row.
                if (question != null) {
                    boolean z = true;
                    String passage = question.getPassage();
                    // z stays true for a null or empty passage, and z being true hides the passage
                    // view.
                    if (passage != null && passage.length() != 0) {
                        z = false;
                    }
                    QuizDetailItemBinding questionItem13Binding = qs4.binding;
                    if (!z) {
                        // The passage text goes into the view field loadingBar, which the check
                        // message calls binding.passage.
                        TextView textView2 = (TextView) questionItem13Binding.loadingBar;
                        Intrinsics.checkNotNullExpressionValue(textView2, "binding.passage");
                        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden passage takes no
                        // space.
                        textView2.setVisibility(0);
                        TextView textView3 = (TextView) questionItem13Binding.loadingBar;
                        Intrinsics.checkNotNullExpressionValue(textView3, "binding.passage");
                        Intrinsics.setText(textView3, question.getPassage());
                    } else {
                        TextView textView4 = (TextView) questionItem13Binding.loadingBar;
                        Intrinsics.checkNotNullExpressionValue(textView4, "binding.passage");
                        textView4.setVisibility(8);
                    }
                    // The number comes from the absolute position in the whole adapter minus 2:
                    // position 3 shows "1." and position 2 shows "0.".
                    questionItem13Binding.numberText.setText((qs4.getAbsoluteAdapterPosition() - 2) + ".");
                    TextView textView5 = (TextView) questionItem13Binding.separator;
                    // The check messages say binding.question and binding.answer, but the views
                    // actually filled are separator and answerText.
                    Intrinsics.checkNotNullExpressionValue(textView5, "binding.question");
                    Intrinsics.setText(textView5, question.getQuestion());
                    TextView textView6 = questionItem13Binding.answerText;
                    Intrinsics.checkNotNullExpressionValue(textView6, "binding.answer");
                    Intrinsics.setText(textView6, question.getCorrect_answer());
                    boolean isCorrect = question.isCorrect();
                    View constraintLayout2 = questionItem13Binding.selectedLayout;
                    // For a wrong answer, the selected-answer layout and the correct-answer label
                    // are shown. A null selected answer leaves selectAnswerLabel's text unchanged.
                    if (!isCorrect) {
                        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.selectedLayout");
                        constraintLayout2.setVisibility(0);
                        questionItem13Binding.correctAnswerLabel.setVisibility(View.VISIBLE);
                        str = question.getSelected_answer();
                        if (str != null) {
                            TextView textView7 = (TextView) questionItem13Binding.selectAnswerLabel;
                            Intrinsics.checkNotNullExpressionValue(textView7, "binding.selected");
                            Intrinsics.setText(textView7, str);
                        }
                    } else {
                        // For a correct answer both are hidden, so only the question, passage and
                        // correct answer remain.
                        View textView8 = questionItem13Binding.correctAnswerLabel;
                        Intrinsics.checkNotNullExpressionValue(textView8, "binding.correctAnsLbl");
                        textView8.setVisibility(8);
                        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.selectedLayout");
                        constraintLayout2.setVisibility(8);
                    }
                }
                return;
            default:
                // Follows the same steps as case 0 with a CardViewHolder; a change to either
                // branch has to be repeated in the other to keep both row kinds alike.
                CardViewHolder qs = (CardViewHolder) viewHolder;
                Question question2 = (Question) getItem(i);
                if (question2 != null) {
                    boolean z2 = true;
                    String passage2 = question2.getPassage();
                    if (passage2 != null && passage2.length() != 0) {
                        z2 = false;
                    }
                    QuizDetailItemBinding questionItem1Binding = qs.binding;
                    if (!z2) {
                        TextView textView13 = (TextView) questionItem1Binding.loadingBar;
                        Intrinsics.checkNotNullExpressionValue(textView13, "binding.passage");
                        textView13.setVisibility(0);
                        TextView textView14 = (TextView) questionItem1Binding.loadingBar;
                        Intrinsics.checkNotNullExpressionValue(textView14, "binding.passage");
                        Intrinsics.setText(textView14, question2.getPassage());
                    } else {
                        TextView textView15 = (TextView) questionItem1Binding.loadingBar;
                        Intrinsics.checkNotNullExpressionValue(textView15, "binding.passage");
                        textView15.setVisibility(8);
                    }
                    // Uses the same position-minus-2 numbering as case 0.
                    questionItem1Binding.numberText.setText((qs.getAbsoluteAdapterPosition() - 2) + ".");
                    TextView textView16 = (TextView) questionItem1Binding.separator;
                    Intrinsics.checkNotNullExpressionValue(textView16, "binding.question");
                    Intrinsics.setText(textView16, question2.getQuestion());
                    TextView textView17 = questionItem1Binding.answerText;
                    Intrinsics.checkNotNullExpressionValue(textView17, "binding.answer");
                    Intrinsics.setText(textView17, question2.getCorrect_answer());
                    boolean isCorrect2 = question2.isCorrect();
                    View constraintLayout3 = questionItem1Binding.selectedLayout;
                    if (!isCorrect2) {
                        Intrinsics.checkNotNullExpressionValue(constraintLayout3, "binding.selectedLayout");
                        constraintLayout3.setVisibility(0);
                        questionItem1Binding.correctAnswerLabel.setVisibility(View.VISIBLE);
                        str = question2.getSelected_answer();
                        if (str != null) {
                            TextView textView18 = (TextView) questionItem1Binding.selectAnswerLabel;
                            Intrinsics.checkNotNullExpressionValue(textView18, "binding.selected");
                            Intrinsics.setText(textView18, str);
                        }
                    } else {
                        View textView19 = questionItem1Binding.correctAnswerLabel;
                        Intrinsics.checkNotNullExpressionValue(textView19, "binding.correctAnsLbl");
                        textView19.setVisibility(8);
                        Intrinsics.checkNotNullExpressionValue(constraintLayout3, "binding.selectedLayout");
                        constraintLayout3.setVisibility(8);
                    }
                }
                return;
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        // The per-item type i is ignored. The adapter's viewType alone decides the holder, which
        // matches the cast in onBindViewHolder.
        switch (viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
                // Both branches inflate the same layout into the parent recyclerView; only the
                // holder class that wraps it differs.
                QuizDetailItemBinding inflate = QuizDetailItemBinding.inflate(from, recyclerView);
                return new PassageViewHolder(inflate);
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                LayoutInflater from2 = LayoutInflater.from(recyclerView.getContext());
                QuizDetailItemBinding inflate2 = QuizDetailItemBinding.inflate(from2, recyclerView);
                return new CardViewHolder(inflate2);
        }
    }
}
