/*
 * Holds the start-quiz views passed to its constructor, storing the count and subject fields under
 * two names each.
 */
package app.binding;

import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of fragment_start_quiz: the subject and question-count fields with their layouts,
 * and the start button. The listeners read the fields as subjectInput / questionCountInput.
 */
public final class StartQuizBinding {
    public final ScrollView root;
    public final TextInputLayout questionCountLayout;
    public final TextInputLayout subjectLayout;
    public final TextInputEditText number;
    public final TextInputEditText questionCountInput;
    public final MaterialButton startQuiz;
    public final TextInputEditText subject;
    public final TextInputEditText subjectInput;

    /**
     * No view is looked up or checked here; numberLayout is stored as questionCountLayout.
     */
    public StartQuizBinding(ScrollView root, TextInputLayout numberLayout, TextInputLayout subjectLayout,
                            TextInputEditText number, MaterialButton startQuiz, TextInputEditText subject) {
        // Values are stored as given; a null argument leaves that field null.
        this.root = root;
        this.questionCountLayout = numberLayout;
        this.subjectLayout = subjectLayout;
        this.number = number;
        // number and questionCountInput are the same view, as are subject and subjectInput below,
        // so either name reads the same text.
        this.questionCountInput = number;
        this.startQuiz = startQuiz;
        this.subject = subject;
        this.subjectInput = subject;
    }

    public ScrollView getRoot() {
        return root;
    }
}
