/*
 * Turns a radio-group selection into an answer record and hands it to the adapter that owns the
 * row. The type set at construction decides which holder and adapter classes the stored references
 * are cast to, and which callback receives the record. The question is read from the holder at the
 * moment of the change, so it reflects whatever the holder was last given.
 */
package app.ui.results;

import android.widget.RadioGroup;

import com.dortetra.android.data.local.model.CompetitionQuestions;
import com.dortetra.android.data.local.model.OfflineExamResult;
import com.dortetra.android.data.local.model.Quiz;
import com.dortetra.android.data.local.model.QuizResult;

import helpers.KtHelpers;

import app.quiz2.QuizAdapter;
import app.quiz2.QuizViewHolder;
import app.ui.list.MultiItemAdapter;
import recycler.BaseViewHolder;
import recycler.ItemListAdapter;

public final class AnswerSelectListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * 0 pairs with the results QuestionViewHolder, 1 with the download exam QuestionViewHolder,
     * and any other value with QuizViewHolder. The adapter must be of the matching class in each
     * case, or the casts throw ClassCastException.
     */
    public final int type;
    public final BaseViewHolder holder;
    public final ItemListAdapter adapter;

    public AnswerSelectListener(BaseViewHolder baseViewHolder, ItemListAdapter itemListAdapter, int type) {
        this.type = type;
        this.holder = baseViewHolder;
        this.adapter = itemListAdapter;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int type = this.type;
        ItemListAdapter itemListAdapter = this.adapter;
        BaseViewHolder baseViewHolder = this.holder;
        switch (type) {
            case 0:
                QuestionViewHolder questionViewHolder = (QuestionViewHolder) baseViewHolder;
                MultiItemAdapter multiItemAdapter = (MultiItemAdapter) itemListAdapter;
                KtHelpers.checkNotNullParameter(questionViewHolder, "this$0");
                KtHelpers.checkNotNullParameter(multiItemAdapter, "this$1");
                CompetitionQuestions competitionQuestions = questionViewHolder.questions;
                // RadioGroup reports a checked id of -1 when the selection is cleared. That id and
                // 0 produce no record, and so does a holder that has no question yet.
                if (competitionQuestions != null && checkedId != -1 && checkedId != 0) {
                    // The checked button's view id, as text, is recorded as the chosen answer.
                    QuizResult quizResult = new QuizResult(competitionQuestions.getQuestionId(), String.valueOf(checkedId));
                    multiItemAdapter.callback.invoke(quizResult);
                    return;
                }
                return;
            case 1:
                app.exam.download.QuestionViewHolder offlineExamViewHolder = (app.exam.download.QuestionViewHolder) baseViewHolder;
                MultiItemAdapter multiItemAdapter2 = (MultiItemAdapter) itemListAdapter;
                int defaultType = app.exam.download.QuestionViewHolder.DEFAULT_TYPE;
                KtHelpers.checkNotNullParameter(offlineExamViewHolder, "this$0");
                KtHelpers.checkNotNullParameter(multiItemAdapter2, "this$1");
                Quiz quiz = offlineExamViewHolder.quiz;
                if (quiz != null && checkedId != -1 && checkedId != 0) {
                    // Correctness compares the stored answer directly with the checked view id, so
                    // the buttons' ids must equal answer values. With answer 3, checking the
                    // button whose id is 3 yields a record marked true.
                    boolean z = quiz.getAnswer() == checkedId;
                    OfflineExamResult offlineExamResult = new OfflineExamResult(quiz.getQuestion_id(), String.valueOf(checkedId), z);
                    multiItemAdapter2.callback.invoke(offlineExamResult);
                    return;
                }
                return;
            default:
                QuizViewHolder quizViewHolder = (QuizViewHolder) baseViewHolder;
                QuizAdapter quizAdapter = (QuizAdapter) itemListAdapter;
                int quizDefaultType = QuizViewHolder.DEFAULT_TYPE;
                KtHelpers.checkNotNullParameter(quizViewHolder, "this$0");
                KtHelpers.checkNotNullParameter(quizAdapter, "this$1");
                Quiz quiz2 = quizViewHolder.quiz;
                if (quiz2 != null && checkedId != -1 && checkedId != 0) {
                    QuizResult quizResult2 = new QuizResult(quiz2.getQuestion_id(), String.valueOf(checkedId));
                    quizAdapter.onOptionSelected.invoke(quizResult2);
                    return;
                }
                return;
        }
    }
}
