/*
 * Supplies the DiffUtil item checks for list adapters, with kind choosing which model type the two
 * items are cast to. areItemsTheSame matches items by a key field, and DiffUtil calls
 * areContentsTheSame, which compares whole objects, only for pairs whose keys matched. A changed
 * key therefore shows as a removal plus an insertion, and a changed content as an in-place update.
 * Kinds that share a model type also share a pair of helper methods: Quiz for 2 and 11, ExamYear
 * for 3 and 4, Question for 10 and 12, and Study for 14 and 15.
 */
package app.ui.list;

import com.dortetra.android.data.local.Question;
import com.dortetra.android.data.local.model.CompetitionQuestions;
import com.dortetra.android.data.local.model.Exam;
import com.dortetra.android.data.local.model.ExamYear;
import com.dortetra.android.data.local.model.HomeMenu;
import com.dortetra.android.data.local.model.Notifications;
import com.dortetra.android.data.local.model.PaymentMethods;
import com.dortetra.android.data.local.model.Quiz;
import com.dortetra.android.data.local.model.QuizList;
import com.dortetra.android.data.local.model.Study;
import com.dortetra.android.data.local.model.Subject;
import com.dortetra.android.data.local.model.SubjectWithYear;
import com.dortetra.android.data.local.model.Suggestion;

import crypto.Intrinsics;

public final class ItemDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    /**
     * Chooses the model type in both callbacks. Values 0 to 15 have their own cases and every
     * other value falls to the Suggestion default, so a kind that does not match the adapter's
     * items shows up as a ClassCastException during diffing.
     */
    public final int kind;

    /**
     * The instance holds no other state, so its answers depend only on kind and the two items
     * passed in.
     */
    public ItemDiffCallback(int i) {
        this.kind = i;
    }

    // Compares the two items as whole objects.
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                SubjectWithYear subjectWithYear = (SubjectWithYear) obj;
                SubjectWithYear subjectWithYear2 = (SubjectWithYear) obj2;
                // Both items go through requireParam, labelled oldItem and newItem, before they
                // are compared; every branch in this class follows the same pattern.
                Intrinsics.requireParam(subjectWithYear, "oldItem");
                Intrinsics.requireParam(subjectWithYear2, "newItem");
                return Intrinsics.equal(subjectWithYear, subjectWithYear2);
            case 1:
                CompetitionQuestions competitionQuestions = (CompetitionQuestions) obj;
                CompetitionQuestions competitionQuestions2 = (CompetitionQuestions) obj2;
                Intrinsics.requireParam(competitionQuestions, "oldItem");
                Intrinsics.requireParam(competitionQuestions2, "newItem");
                return Intrinsics.equal(competitionQuestions, competitionQuestions2);
            case 2:
                // Kinds 2 and 11 both send Quiz items to sameQuizItem, so their contents checks
                // give the same result.
                return sameQuizItem((Quiz) obj, (Quiz) obj2);
            case 3:
                // Kinds 3 and 4 share sameExamYearItem, and that helper compares the same way for
                // both kinds.
                return sameExamYearItem((ExamYear) obj, (ExamYear) obj2);
            case 4:
                return sameExamYearItem((ExamYear) obj, (ExamYear) obj2);
            case 5:
                Exam exam = (Exam) obj;
                Exam exam2 = (Exam) obj2;
                Intrinsics.requireParam(exam, "oldItem");
                Intrinsics.requireParam(exam2, "newItem");
                return Intrinsics.equal(exam, exam2);
            case 6:
                Subject subject = (Subject) obj;
                Subject subject2 = (Subject) obj2;
                Intrinsics.requireParam(subject, "oldItem");
                Intrinsics.requireParam(subject2, "newItem");
                return Intrinsics.equal(subject, subject2);
            case 7:
                HomeMenu homeMenu = (HomeMenu) obj;
                HomeMenu homeMenu2 = (HomeMenu) obj2;
                Intrinsics.requireParam(homeMenu, "oldItem");
                Intrinsics.requireParam(homeMenu2, "newItem");
                return Intrinsics.equal(homeMenu, homeMenu2);
            case 8:
                Notifications notifications = (Notifications) obj;
                Notifications notifications2 = (Notifications) obj2;
                Intrinsics.requireParam(notifications, "oldItem");
                Intrinsics.requireParam(notifications2, "newItem");
                return Intrinsics.equal(notifications, notifications2);
            case 9:
                PaymentMethods paymentMethods = (PaymentMethods) obj;
                PaymentMethods paymentMethods2 = (PaymentMethods) obj2;
                Intrinsics.requireParam(paymentMethods, "oldItem");
                Intrinsics.requireParam(paymentMethods2, "newItem");
                return Intrinsics.equal(paymentMethods, paymentMethods2);
            case 10:
                // Kinds 10 and 12 share sameQuestionItem for Question items.
                return sameQuestionItem((Question) obj, (Question) obj2);
            case 11:
                return sameQuizItem((Quiz) obj, (Quiz) obj2);
            case 12:
                return sameQuestionItem((Question) obj, (Question) obj2);
            case 13:
                QuizList quizList = (QuizList) obj;
                QuizList quizList2 = (QuizList) obj2;
                Intrinsics.requireParam(quizList, "oldItem");
                Intrinsics.requireParam(quizList2, "newItem");
                return Intrinsics.equal(quizList, quizList2);
            case 14:
                // Kinds 14 and 15 share sameStudyItem for Study items.
                return sameStudyItem((Study) obj, (Study) obj2);
            case 15:
                return sameStudyItem((Study) obj, (Study) obj2);
            // Any kind not listed above lands here, so an adapter built with an unlisted kind must
            // hold Suggestion items, or the casts fail.
            default:
                Suggestion suggestion = (Suggestion) obj;
                Suggestion suggestion2 = (Suggestion) obj2;
                Intrinsics.requireParam(suggestion, "oldItem");
                Intrinsics.requireParam(suggestion2, "newItem");
                return Intrinsics.equal(suggestion, suggestion2);
        }
    }

    // Compares the two items by their key (id, name or question).
    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                SubjectWithYear subjectWithYear = (SubjectWithYear) obj;
                SubjectWithYear subjectWithYear2 = (SubjectWithYear) obj2;
                Intrinsics.requireParam(subjectWithYear, "oldItem");
                Intrinsics.requireParam(subjectWithYear2, "newItem");
                // SubjectWithYear rows are matched by id. Two rows with the same id but different
                // other fields are reported as one item whose contents changed.
                return Intrinsics.equal(subjectWithYear.getId(), subjectWithYear2.getId());
            case 1:
                CompetitionQuestions competitionQuestions = (CompetitionQuestions) obj;
                CompetitionQuestions competitionQuestions2 = (CompetitionQuestions) obj2;
                Intrinsics.requireParam(competitionQuestions, "oldItem");
                Intrinsics.requireParam(competitionQuestions2, "newItem");
                // Competition questions are keyed by their question id.
                return Intrinsics.equal(competitionQuestions.getQuestionId(), competitionQuestions2.getQuestionId());
            case 2:
                return sameQuizQuestionId((Quiz) obj, (Quiz) obj2);
            case 3:
                // Exam years have no id here and are keyed by name through sameExamYearName.
                return sameExamYearName((ExamYear) obj, (ExamYear) obj2);
            case 4:
                return sameExamYearName((ExamYear) obj, (ExamYear) obj2);
            case 5:
                Exam exam = (Exam) obj;
                Exam exam2 = (Exam) obj2;
                Intrinsics.requireParam(exam, "oldItem");
                Intrinsics.requireParam(exam2, "newItem");
                return Intrinsics.equal(exam.getId(), exam2.getId());
            case 6:
                Subject subject = (Subject) obj;
                Subject subject2 = (Subject) obj2;
                Intrinsics.requireParam(subject, "oldItem");
                Intrinsics.requireParam(subject2, "newItem");
                return Intrinsics.equal(subject.getId(), subject2.getId());
            case 7:
                HomeMenu homeMenu = (HomeMenu) obj;
                HomeMenu homeMenu2 = (HomeMenu) obj2;
                Intrinsics.requireParam(homeMenu, "oldItem");
                Intrinsics.requireParam(homeMenu2, "newItem");
                // HomeMenu ids are compared directly with ==, while the other kinds compare keys
                // through Intrinsics.equal.
                return homeMenu.getId() == homeMenu2.getId();
            case 8:
                Notifications notifications = (Notifications) obj;
                Notifications notifications2 = (Notifications) obj2;
                Intrinsics.requireParam(notifications, "oldItem");
                Intrinsics.requireParam(notifications2, "newItem");
                return Intrinsics.equal(notifications.getId(), notifications2.getId());
            case 9:
                PaymentMethods paymentMethods = (PaymentMethods) obj;
                PaymentMethods paymentMethods2 = (PaymentMethods) obj2;
                Intrinsics.requireParam(paymentMethods, "oldItem");
                Intrinsics.requireParam(paymentMethods2, "newItem");
                return Intrinsics.equal(paymentMethods.getId(), paymentMethods2.getId());
            case 10:
                // Questions are keyed by their text, so two questions with the same wording count
                // as the same item, and areContentsTheSame then decides whether the row is
                // redrawn.
                return sameQuestionContent((Question) obj, (Question) obj2);
            case 11:
                return sameQuizQuestionId((Quiz) obj, (Quiz) obj2);
            case 12:
                return sameQuestionContent((Question) obj, (Question) obj2);
            case 13:
                QuizList quizList = (QuizList) obj;
                QuizList quizList2 = (QuizList) obj2;
                Intrinsics.requireParam(quizList, "oldItem");
                Intrinsics.requireParam(quizList2, "newItem");
                return Intrinsics.equal(quizList.getId(), quizList2.getId());
            case 14:
                return sameStudyId((Study) obj, (Study) obj2);
            case 15:
                return sameStudyId((Study) obj, (Study) obj2);
            default:
                Suggestion suggestion = (Suggestion) obj;
                Suggestion suggestion2 = (Suggestion) obj2;
                Intrinsics.requireParam(suggestion, "oldItem");
                Intrinsics.requireParam(suggestion2, "newItem");
                // Suggestions are keyed by name, so a renamed suggestion is seen as the removal of
                // the old row and the insertion of a new one.
                return Intrinsics.equal(suggestion.getName(), suggestion2.getName());
        }
    }

    /**
     * Contents check for the Question kinds 10 and 12. Both switch branches make the same
     * whole-object comparison, so the kind value never changes the result.
     */
    public final boolean sameQuestionItem(Question question, Question question2) {
        switch (this.kind) {
            case 10:
                Intrinsics.requireParam(question, "oldItem");
                Intrinsics.requireParam(question2, "newItem");
                return Intrinsics.equal(question, question2);
            default:
                Intrinsics.requireParam(question, "oldItem");
                Intrinsics.requireParam(question2, "newItem");
                return Intrinsics.equal(question, question2);
        }
    }

    /**
     * Contents check for the ExamYear kinds 3 and 4; both branches compare the two whole objects
     * identically.
     */
    public final boolean sameExamYearItem(ExamYear examYear, ExamYear examYear2) {
        switch (this.kind) {
            case 3:
                Intrinsics.requireParam(examYear, "oldItem");
                Intrinsics.requireParam(examYear2, "newItem");
                return Intrinsics.equal(examYear, examYear2);
            default:
                Intrinsics.requireParam(examYear, "oldItem");
                Intrinsics.requireParam(examYear2, "newItem");
                return Intrinsics.equal(examYear, examYear2);
        }
    }

    /**
     * Contents check for the Quiz kinds 2 and 11; both branches compare the whole objects the same
     * way.
     */
    public final boolean sameQuizItem(Quiz quiz, Quiz quiz2) {
        switch (this.kind) {
            case 2:
                Intrinsics.requireParam(quiz, "oldItem");
                Intrinsics.requireParam(quiz2, "newItem");
                return Intrinsics.equal(quiz, quiz2);
            default:
                Intrinsics.requireParam(quiz, "oldItem");
                Intrinsics.requireParam(quiz2, "newItem");
                return Intrinsics.equal(quiz, quiz2);
        }
    }

    /**
     * Contents check for the Study kinds 14 and 15; both branches compare the whole objects the
     * same way.
     */
    public final boolean sameStudyItem(Study study, Study study2) {
        switch (this.kind) {
            case 14:
                Intrinsics.requireParam(study, "oldItem");
                Intrinsics.requireParam(study2, "newItem");
                return Intrinsics.equal(study, study2);
            default:
                Intrinsics.requireParam(study, "oldItem");
                Intrinsics.requireParam(study2, "newItem");
                return Intrinsics.equal(study, study2);
        }
    }

    /**
     * Key check for the Question kinds: compares the getQuestion() text of the two items, and both
     * branches do the same.
     */
    public final boolean sameQuestionContent(Question question, Question question2) {
        switch (this.kind) {
            case 10:
                Intrinsics.requireParam(question, "oldItem");
                Intrinsics.requireParam(question2, "newItem");
                return Intrinsics.equal(question.getQuestion(), question2.getQuestion());
            default:
                Intrinsics.requireParam(question, "oldItem");
                Intrinsics.requireParam(question2, "newItem");
                return Intrinsics.equal(question.getQuestion(), question2.getQuestion());
        }
    }

    /**
     * Key check for the ExamYear kinds: compares getName() of the two items, the same way in both
     * branches.
     */
    public final boolean sameExamYearName(ExamYear examYear, ExamYear examYear2) {
        switch (this.kind) {
            case 3:
                Intrinsics.requireParam(examYear, "oldItem");
                Intrinsics.requireParam(examYear2, "newItem");
                return Intrinsics.equal(examYear.getName(), examYear2.getName());
            default:
                Intrinsics.requireParam(examYear, "oldItem");
                Intrinsics.requireParam(examYear2, "newItem");
                return Intrinsics.equal(examYear.getName(), examYear2.getName());
        }
    }

    /**
     * Key check for the Quiz kinds: compares getQuestion_id() of the two items, the same way in
     * both branches.
     */
    public final boolean sameQuizQuestionId(Quiz quiz, Quiz quiz2) {
        switch (this.kind) {
            case 2:
                Intrinsics.requireParam(quiz, "oldItem");
                Intrinsics.requireParam(quiz2, "newItem");
                return Intrinsics.equal(quiz.getQuestion_id(), quiz2.getQuestion_id());
            default:
                Intrinsics.requireParam(quiz, "oldItem");
                Intrinsics.requireParam(quiz2, "newItem");
                return Intrinsics.equal(quiz.getQuestion_id(), quiz2.getQuestion_id());
        }
    }

    /**
     * Key check for the Study kinds: compares getId() of the two items, the same way in both
     * branches.
     */
    public final boolean sameStudyId(Study study, Study study2) {
        switch (this.kind) {
            case 14:
                Intrinsics.requireParam(study, "oldItem");
                Intrinsics.requireParam(study2, "newItem");
                return Intrinsics.equal(study.getId(), study2.getId());
            default:
                Intrinsics.requireParam(study, "oldItem");
                Intrinsics.requireParam(study2, "newItem");
                return Intrinsics.equal(study.getId(), study2.getId());
        }
    }
}
