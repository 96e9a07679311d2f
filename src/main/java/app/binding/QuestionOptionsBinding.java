/*
 * Holds the views of a question screen for callers to read: topic and counter texts, a nested
 * QuizDetailBinding, an AnswerGroupBinding for the options, two radio buttons, an instruction text
 * and a next button. The constructor only stores what it receives and checks nothing for null, so
 * a null view shows up only when its field is read.
 */
package app.binding;

import android.widget.Button;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import app.callbacks.AnswerGroupBinding;
import app.data.QuizDetailBinding;

public final class QuestionOptionsBinding {
    public final TextView topicTv;
    public final TextView counterTv;
    public final QuizDetailBinding lnr;
    public final AnswerGroupBinding optionsRadiogroup;
    public final RadioButton option1;
    public final RadioButton option2;
    public final TextView intruction;
    public final Button nextBtn;

    public QuestionOptionsBinding(ScrollView root,
                                  TextView topicTv,
                                  TextView counterTv,
                                  QuizDetailBinding lnr,
                                  AnswerGroupBinding optionsRadiogroup,
                                  RadioButton option1,
                                  RadioButton option2,
                                  TextView intruction,
                                  Button nextBtn) {
        this.topicTv = topicTv;
        this.counterTv = counterTv;
        this.lnr = lnr;
        this.optionsRadiogroup = optionsRadiogroup;
        this.option1 = option1;
        this.option2 = option2;
        this.intruction = intruction;
        this.nextBtn = nextBtn;
    }

}
