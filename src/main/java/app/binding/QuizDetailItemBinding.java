/*
 * Wraps the views of one quiz-detail list item, and is reused by the one-time-code screen under
 * other names. inflate builds item_quiz_detail, looks up nine children and passes them with the
 * CardView root to the second constructor, which stores them and fills the QuestionAdapter names.
 * The ScrollView constructor serves the code screen. Several fields name the same view, so a
 * change made through one name shows through its aliases.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dortetra.android.R;

import in.aabhasjindal.otptextview.OtpTextView;

import app.util.CoroutineUtils;

/**
 * View binding for the item_quiz_detail layout.
 */
public final class QuizDetailItemBinding {
    /**
     * Typed as FrameLayout because both ScrollView and CardView extend it, so each constructor can
     * store its own root here.
     */
    public final FrameLayout root;
    /**
     * The one-time-code screen's names for the views of its constructor (OtpFragment): otp_notice,
     * the code box and submit (resend_code is numberText). Null in the quiz item.
     */
    public final TextView otpNotice;
    public final OtpTextView otpView;
    public final OtpTextView otp;
    public final Button selectedText;
    public final Button submit;
    public final View view;
    public final ConstraintLayout correctAnsContainer;
    public final View answer;
    public final TextView correctAnsLbl;
    public final TextView divider;
    public final View filledAnsIndicator;
    public final TextView question;
    public final TextView answerTv;
    public final View questionTv;

    // item_quiz_detail's views under the names QuestionAdapter reads (set by the CardView constructor).
    public View card;
    public View loadingBar;
    public TextView numberText;
    public View separator;
    public TextView answerText;
    public View selectedLayout;
    public View selectAnswerLabel;
    public View correctAnswerLabel;

    /**
     * The ProgressBar, OtpTextView and RelativeLayout go into View-typed fields, and the Button
     * goes into the TextView-typed answerTv, which subclassing allows.
     */
    public QuizDetailItemBinding(ScrollView root,
                                 ImageView view,
                                 ConstraintLayout correctAnsContainer,
                                 ProgressBar answer,
                                 TextView correctAnsLbl,
                                 TextView divider,
                                 OtpTextView filledAnsIndicator,
                                 TextView question,
                                 Button answerTv,
                                 RelativeLayout questionTv) {
        this.root = root;
        this.view = view;
        this.correctAnsContainer = correctAnsContainer;
        this.answer = answer;
        this.correctAnsLbl = correctAnsLbl;
        this.divider = divider;
        this.filledAnsIndicator = filledAnsIndicator;
        this.question = question;
        this.answerTv = answerTv;
        this.questionTv = questionTv;
        this.otpNotice = divider;
        this.numberText = question;
        this.otpView = filledAnsIndicator;
        this.otp = filledAnsIndicator;
        this.selectedText = answerTv;
        this.submit = answerTv;
    }

    /**
     * The view is inflated unattached, as RecyclerView requires of item views. Children are looked
     * up in the order answer, correct_ans_lbl, divider, number, passage, question, select_ans_lbl,
     * selected, selected_layout. id keeps the last one tried, so if passage is absent the
     * exception names R.id.passage.
     */
    public static QuizDetailItemBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        View root = inflater.inflate(R.layout.item_quiz_detail, parent, false);
        int id;
        id = R.id.answer;
        TextView answer = (TextView) CoroutineUtils.findView(root, id);
        if (answer == null) {
        } else {id = R.id.correct_ans_lbl;
        TextView correctAnsLbl = (TextView) CoroutineUtils.findView(root, id);
        if (correctAnsLbl == null) {
        } else {id = R.id.divider;
        View divider = CoroutineUtils.findView(root, id);
        if (divider == null) {
        } else {id = R.id.number;
        TextView number = (TextView) CoroutineUtils.findView(root, id);
        if (number == null) {
        } else {id = R.id.passage;
        TextView passage = (TextView) CoroutineUtils.findView(root, id);
        if (passage == null) {
        } else {id = R.id.question;
        TextView question = (TextView) CoroutineUtils.findView(root, id);
        if (question == null) {
        } else {id = R.id.select_ans_lbl;
        TextView selectAnsLbl = (TextView) CoroutineUtils.findView(root, id);
        if (selectAnsLbl == null) {
        } else {id = R.id.selected;
        TextView selected = (TextView) CoroutineUtils.findView(root, id);
        if (selected == null) {
        } else {id = R.id.selected_layout;
        ConstraintLayout selectedLayout = (ConstraintLayout) CoroutineUtils.findView(root, id);
        if (selectedLayout == null) {
        } else {
            // Arguments go by position, so the found views land in differently named fields.
            // answer becomes correctAnsLbl, correct_ans_lbl becomes divider, divider becomes view,
            // number becomes question, passage becomes answer, question becomes
            // filledAnsIndicator, select_ans_lbl becomes answerTv, selected becomes questionTv and
            // selected_layout becomes correctAnsContainer. The CardView cast fails with
            // ClassCastException for any other root type.
            return new QuizDetailItemBinding(
                    (CardView) root,
                    answer,
                    correctAnsLbl,
                    divider,
                    number,
                    passage,
                    question,
                    selectAnsLbl,
                    selected,
                    selectedLayout
            );
        }
        }
        }
        }
        }
        }
        }
        }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }

    public QuizDetailItemBinding(CardView root,
                                 TextView correctAnsLbl,
                                 TextView divider,
                                 View view,
                                 TextView question,
                                 TextView answer,
                                 TextView filledAnsIndicator,
                                 TextView answerTv,
                                 TextView questionTv,
                                 ConstraintLayout correctAnsContainer) {
        // These final fields must be assigned, and this constructor has no code-screen views for
        // them.
        this.otpNotice = null;
        this.otpView = null;
        this.otp = null;
        this.selectedText = null;
        this.submit = null;
        this.root = root;
        this.correctAnsLbl = correctAnsLbl;
        this.divider = divider;
        this.view = view;
        this.question = question;
        this.answer = answer;
        this.filledAnsIndicator = filledAnsIndicator;
        this.answerTv = answerTv;
        this.questionTv = questionTv;
        this.correctAnsContainer = correctAnsContainer;
        // Traced through inflate, loadingBar holds the passage view, numberText the number view,
        // separator the question view, answerText the answer view, selectAnswerLabel the selected
        // view and correctAnswerLabel the correct_ans_lbl view.
        this.card = root;
        this.loadingBar = answer;
        this.numberText = question;
        this.separator = filledAnsIndicator;
        this.answerText = correctAnsLbl;
        this.selectedLayout = correctAnsContainer;
        this.selectAnswerLabel = questionTv;
        this.correctAnswerLabel = divider;
    }
}
