/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor stores a kind
 * number and two objects, and onClick casts those objects to the types that kind expects and runs
 * that case's action. The list view holder kinds read the item bound to the holder and pass it to
 * the adapter's callback. The fragment kinds check that enough questions were answered, then
 * either show a score summary or post the answers as JSON through a view model and observe the
 * LiveData result; other fragment kinds open name and image editors. Whoever builds a handler must
 * pass owner and payload of exactly the types its kind casts to.
 */
package app.ui.list;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.dortetra.android.R;
import com.dortetra.android.data.local.model.ExamAnswers;
import com.dortetra.android.data.local.model.ExamYear;
import com.dortetra.android.data.local.model.HomeMenu;
import com.dortetra.android.data.local.model.OfflineExamResult;
import com.dortetra.android.data.local.model.PaymentMethods;
import com.dortetra.android.data.local.model.Quiz;
import com.dortetra.android.data.local.model.QuizAnswers;
import com.dortetra.android.data.local.model.StartExam;
import com.dortetra.android.data.local.model.StartQuiz;
import com.dortetra.android.data.local.model.Study;
import com.dortetra.android.data.local.model.SubjectWithYear;
import com.dortetra.android.data.local.model.Suggestion;
import com.dortetra.android.data.local.model.Summary;
import com.dortetra.android.ui.exam.ExamViewModel;
import com.dortetra.android.ui.exam.offline.OfflineExamFragment;
import com.dortetra.android.ui.exam.online.OnlineExamFragment;
import com.dortetra.android.ui.profile.EditProfileFragment;
import com.dortetra.android.ui.quiz.QuizFragment;
import com.dortetra.android.ui.quiz.QuizViewModel;

import app.data.BundleFactory;
import app.exam.ExamLoadFromSourceCoroutine;
import app.exam.online.ExamListAdapter;
import app.exam.online.ExamYearViewHolder;
import app.exam.online.OnlineExamCallbacks;
import app.home.ui.HomeMenuViewHolder;
import app.payment.internal.LaunchResultLambda;
import app.payment.PaymentMethodViewHolder;
import app.profile.actions.EditProfileNameCallback;
import app.quiz.QuizCallback;
import app.quiz.QuizSaveCoroutine;
import app.suggestion.SuggestionViewHolder;
import app.ui.StudyViewHolder;
import app.ui.quiz.NavigateUpCoroutine;


import crypto.Intrinsics;

import dialog.ResultDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;




import observers.ObserverWrapper;

import com.github.dhaval2404.imagepicker.ImagePicker;


import util.CoroutineUtils;

// Shared click listener; kind selects the action run on click.
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the case run in onClick. Values 0 to 12 have actions; any other value makes a click
     * do nothing, because the switch has no default branch.
     */
    public final int kind;
    /**
     * Object the action runs against, typed by kind: a view holder in kinds 0, 5, 6, 7, 11 and 12,
     * a fragment in kinds 2, 3, 4, 8, 9 and 10, and a Function0 in kind 1. A mismatched type only
     * surfaces as a ClassCastException when the view is clicked.
     */
    public final Object owner;
    /**
     * Second object for the action: the adapter whose callback receives the item (kinds 0, 5, 6,
     * 7, 11, 12), the dialog to close (1, 2), the question list (3, 4, 10), the current name (8)
     * or the result launcher (9).
     */
    public final Object payload;

    /**
     * Stores the three values as given and checks nothing; each case in onClick passes owner and
     * payload to Intrinsics.requireParam before using them.
     */
    public ClickHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
    }

    @Override
    public final void onClick(View view) {
        // Correct-answer counter, used only by kind 3. It starts at zero on every click, so a
        // repeated click recounts from scratch instead of adding to an earlier total.
        int i = 0;
        switch (this.kind) {
            case 0:
                SubjectViewHolder subjectViewHolder = (SubjectViewHolder) this.owner;
                MultiItemAdapter multiItemAdapter = (MultiItemAdapter) this.payload;
                Intrinsics.requireParam(subjectViewHolder, "this$0");
                Intrinsics.requireParam(multiItemAdapter, "this$1");
                SubjectWithYear subjectWithYear = subjectViewHolder.subject;
                // A holder whose subject is still null has nothing bound, so the click is ignored.
                // Otherwise the bound SubjectWithYear is handed to the adapter's callback.
                if (subjectWithYear != null) {
                    multiItemAdapter.callback.invoke(subjectWithYear);
                }
                return;
            case 1:
                kotlin.jvm.functions.Function0 onDownloadClickListener = (kotlin.jvm.functions.Function0) this.owner;
                android.app.Dialog popupDialog = (android.app.Dialog) this.payload;
                Intrinsics.requireParam(onDownloadClickListener, "$onDownloadClickListener");
                Intrinsics.requireParam(popupDialog, "$dialog");
                // The download callback runs first and the dialog is dismissed afterwards, so the
                // callback executes while the dialog is still on screen.
                onDownloadClickListener.invoke();
                popupDialog.dismiss();
                return;
            case 2:
                Intrinsics.requireParam((Fragment) this.owner, "$this_quizResultDialog");
                Intrinsics.requireParam((ResultDialog) this.payload, "$builder");
                // Hands a NavigateUpCoroutine for the fragment to launchWhenResumed, then closes
                // the result dialog at once; the dismissal does not wait for the coroutine to run.
                com.bumptech.glide.d_2.K((Fragment) this.owner).launchWhenResumed(new NavigateUpCoroutine((Fragment) this.owner, null));
                ((ResultDialog) this.payload).dismiss();
                return;
            case 3:
                Intrinsics.requireParam((OfflineExamFragment) this.owner, "this$0");
                Intrinsics.requireParam((List) this.payload, "$exam");
                StartExam startExam = ((OfflineExamFragment) this.owner).exam;
                // The exam must already be set on the fragment. A null exam ends in
                // throwUninitialized, and the throw null after it is there so that Java sees the
                // branch cannot fall through.
                if (startExam != null) {
                    int size;
                    if (Intrinsics.equal(startExam.getSubject(), "English")) {
                        // Skip the leading questions that carry a passage.
                        ArrayList arrayList = new ArrayList();
                        Iterator it = ((List) this.payload).iterator();
                        boolean passageSkipped = false;
                        while (it.hasNext()) {
                            Object next = it.next();
                            // Until the first passage-free question is seen, questions with a
                            // non-empty passage are dropped; that question and every later one,
                            // passage or not, are kept. Example: passages [P, P, none, P] keep the
                            // last two questions, so size is 2.
                            if (!passageSkipped) {
                                String passage = ((Quiz) next).getPassage();
                                if (passage == null || passage.length() == 0) {
                                    arrayList.add(next);
                                    passageSkipped = true;
                                }
                            } else {
                                arrayList.add(next);
                            }
                        }
                        size = arrayList.size();
                    } else {
                        size = ((List) this.payload).size();
                    }
                    // Answering counts as incomplete while fewer results are pending than the
                    // required size; the user gets the answer_all toast and nothing is scored.
                    // More results than required are accepted.
                    if (((OfflineExamFragment) this.owner).pendingItems.size() < size) {
                        String string = ((OfflineExamFragment) this.owner).getString(R.string.answer_all);
                        Intrinsics.checkExpression(string, "getString(R.string.answer_all)");
                        Intrinsics.showToast((OfflineExamFragment) this.owner, string);
                        return;
                    }
                    if (!((OfflineExamFragment) this.owner).pendingItems.isEmpty()) {
                        for (OfflineExamResult result : (ArrayList<OfflineExamResult>) ((OfflineExamFragment) this.owner).pendingItems) {
                            // Counts results marked correct. Because of the &&, i is incremented
                            // only for correct results, and the ++i < 0 test throws
                            // ArithmeticException if the int count wraps past Integer.MAX_VALUE.
                            if (result.isCorrect() && ++i < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }
                    int size2 = ((OfflineExamFragment) this.owner).pendingItems.size();
                    // The percentage is taken over the pending results, not over the required
                    // size: 6 correct out of 8 pending results gives 6 / 8 × 100 = 75.0.
                    double d = ((double) i) / ((double) size2) * 100.0d;
                    StartExam startExam2 = ((OfflineExamFragment) this.owner).exam;
                    if (startExam2 == null) {
                        Intrinsics.throwUninitialized("exam");
                        throw null;
                    }
                    // Builds a Summary from the literal "1", the subject, the number of results,
                    // the percentage, an empty string and the correct count, then passes it to
                    // Intrinsics.navigate with the key "exam" and true.
                    Intrinsics.navigate((OfflineExamFragment) this.owner, new Summary("1", startExam2.getSubject(), size2, d, "", i), "exam", true);
                    return;
                }
                Intrinsics.throwUninitialized("exam");
                throw null;
            case 4:
                Intrinsics.requireParam((OnlineExamFragment) this.owner, "this$0");
                Intrinsics.requireParam((List) this.payload, "$exam");
                StartExam startExam3 = ((OnlineExamFragment) this.owner).exam;
                if (startExam3 != null) {
                    int i2 = 0;
                    if (Intrinsics.equal(startExam3.getSubject(), "English")) {
                        // Skip the leading questions that carry a passage.
                        ArrayList arrayList = new ArrayList();
                        Iterator it = ((List) this.payload).iterator();
                        boolean passageSkipped = false;
                        while (it.hasNext()) {
                            Object next = it.next();
                            if (!passageSkipped) {
                                String passage = ((Quiz) next).getPassage();
                                // If every question carries a passage, nothing is kept and i2
                                // stays 0, so the completeness check below can never stop the
                                // submission.
                                if (passage == null || passage.length() == 0) {
                                    arrayList.add(next);
                                    passageSkipped = true;
                                }
                            } else {
                                arrayList.add(next);
                            }
                        }
                        i2 = arrayList.size();
                    } else {
                        i2 = ((List) this.payload).size();
                    }
                    // As in kind 3, having fewer answered items than required shows answer_all and
                    // returns before anything is sent.
                    if (((OnlineExamFragment) this.owner).items.size() < i2) {
                        String string2 = ((OnlineExamFragment) this.owner).getString(R.string.answer_all);
                        Intrinsics.checkExpression(string2, "getString(R.string.answer_all)");
                        Intrinsics.showToast((OnlineExamFragment) this.owner, string2);
                        return;
                    }
                    StartExam startExam4 = ((OnlineExamFragment) this.owner).exam;
                    if (startExam4 == null) {
                        Intrinsics.throwUninitialized("exam");
                        throw null;
                    }
                    String subjectId = startExam4.getSubjectId();
                    StartExam startExam5 = ((OnlineExamFragment) this.owner).exam;
                    if (startExam5 == null) {
                        Intrinsics.throwUninitialized("exam");
                        throw null;
                    }
                    // Wraps the exam's subject id, its year, a literal 0 and the fragment's items
                    // list. Gson serializes the wrapper to JSON, and BundleFactory.ofJson turns
                    // the JSON into the request body.
                    ExamAnswers examAnswers = new ExamAnswers(subjectId, startExam5.getYear(), 0, ((OnlineExamFragment) this.owner).items);
                    String json = new com.google.gson.Gson().toJson(examAnswers);
                    Intrinsics.checkExpression(json, "gson.toJson(data)");
                    okhttp3.RequestBody params = BundleFactory.ofJson(json);
                    // The request body goes to an ExamLoadFromSourceCoroutine on the fragment's
                    // ExamViewModel, and ExamLiveData.asLiveData turns that coroutine into the
                    // LiveData observed below.
                    androidx.lifecycle.LiveData asLiveData = app.exam.ExamLiveData.asLiveData(new ExamLoadFromSourceCoroutine((ExamViewModel) ((OnlineExamFragment) this.owner).viewModel.getValue(), params));
                    LifecycleOwner viewLifecycleOwner = ((OnlineExamFragment) this.owner).getViewLifecycleOwner();
                    // Observing with the view lifecycle owner ties the observer to the fragment's
                    // view, so results that arrive after the view is destroyed are not delivered.
                    // OnlineExamCallbacks handles each result, and every click registers a new
                    // observer on a fresh LiveData.
                    asLiveData.observe(viewLifecycleOwner, new ObserverWrapper(15, new OnlineExamCallbacks((OnlineExamFragment) this.owner, 3)));
                    return;
                }
                Intrinsics.throwUninitialized("exam");
                throw null;
            case 5:
                ExamYearViewHolder examYearViewHolder = (ExamYearViewHolder) this.owner;
                ExamListAdapter examListAdapter = (ExamListAdapter) this.payload;
                Intrinsics.requireParam(examYearViewHolder, "this$0");
                Intrinsics.requireParam(examListAdapter, "this$1");
                ExamYear examYear = examYearViewHolder.selectedYear;
                // A null selectedYear means no year is bound yet, so the click does nothing.
                if (examYear != null) {
                    examListAdapter.onItemSelected.invoke(examYear);
                }
                return;
            case 6:
                HomeMenuViewHolder homeMenuViewHolder = (HomeMenuViewHolder) this.owner;
                MultiItemAdapter multiItemAdapter2 = (MultiItemAdapter) this.payload;
                Intrinsics.requireParam(homeMenuViewHolder, "this$0");
                Intrinsics.requireParam(multiItemAdapter2, "this$1");
                HomeMenu homeMenu = homeMenuViewHolder.menu;
                if (homeMenu != null) {
                    multiItemAdapter2.callback.invoke(homeMenu);
                }
                return;
            case 7:
                PaymentMethodViewHolder paymentMethodViewHolder = (PaymentMethodViewHolder) this.owner;
                MultiItemAdapter multiItemAdapter3 = (MultiItemAdapter) this.payload;
                Intrinsics.requireParam(paymentMethodViewHolder, "this$0");
                Intrinsics.requireParam(multiItemAdapter3, "this$1");
                PaymentMethods paymentMethods = paymentMethodViewHolder.paymentMethods;
                if (paymentMethods != null) {
                    multiItemAdapter3.callback.invoke(paymentMethods);
                }
                return;
            case 8:
                Intrinsics.requireParam((EditProfileFragment) this.owner, "this$0");
                Intrinsics.requireParam((String) this.payload, "$name");
                // Opens an input dialog titled "Change name", filled in with the current name;
                // EditProfileNameCallback, created for this fragment, receives what the user
                // enters.
                CoroutineUtils.showInputDialog((EditProfileFragment) this.owner, "Change name", (String) this.payload, new EditProfileNameCallback((EditProfileFragment) this.owner, 0));
                return;
            case 9:
                Intrinsics.requireParam((EditProfileFragment) this.owner, "this$0");
                Intrinsics.requireParam((androidx.activity.result.ActivityResultLauncher) this.payload, "$startForProfileImageResult");
                ImagePicker.Builder imagePicker = new ImagePicker.Builder((EditProfileFragment) this.owner);
                // cropX and cropY of 1.0 with crop enabled ask for a 1:1 crop ratio; width and
                // height are capped at 1080, and maxSize is set to 1048576.
                imagePicker.cropX = 1.0f;
                imagePicker.cropY = 1.0f;
                imagePicker.crop = true;
                imagePicker.maxSize = 1048576;
                imagePicker.maxWidth = 1080;
                imagePicker.maxHeight = 1080;
                // createIntent builds the picker intent and passes it to a LaunchResultLambda that
                // wraps the ActivityResultLauncher taken from payload.
                imagePicker.createIntent(new LaunchResultLambda(1, (androidx.activity.result.ActivityResultLauncher) this.payload));
                return;
            case 10:
                Intrinsics.requireParam((QuizFragment) this.owner, "this$0");
                Intrinsics.requireParam((List) this.payload, "$quiz");
                // The quiz check uses the full question list and has no passage rule: 10 questions
                // need at least 10 answered items.
                if (((QuizFragment) this.owner).items.size() < ((List) this.payload).size()) {
                    String string3 = ((QuizFragment) this.owner).getString(R.string.answer_all);
                    Intrinsics.checkExpression(string3, "getString(R.string.answer_all)");
                    Intrinsics.showToast((QuizFragment) this.owner, string3);
                    return;
                }
                StartQuiz startQuiz = ((QuizFragment) this.owner).startQuiz;
                if (startQuiz == null) {
                    Intrinsics.throwUninitialized("quiz");
                    throw null;
                }
                String subjectId2 = startQuiz.getSubjectId();
                StartQuiz startQuiz2 = ((QuizFragment) this.owner).startQuiz;
                if (startQuiz2 == null) {
                    Intrinsics.throwUninitialized("quiz");
                    throw null;
                }
                // The question count sent comes from startQuiz rather than from the payload list;
                // the payload size only drives the completeness check above.
                QuizAnswers quizAnswers = new QuizAnswers(subjectId2, startQuiz2.getNumberOfQuestions(), ((QuizFragment) this.owner).items);
                String json2 = new com.google.gson.Gson().toJson(quizAnswers);
                Intrinsics.checkExpression(json2, "gson.toJson(data)");
                okhttp3.RequestBody params2 = BundleFactory.ofJson(json2);
                LiveData asLiveData2 = app.quiz.QuizLiveData.asLiveData(new QuizSaveCoroutine((QuizViewModel) ((QuizFragment) this.owner).quizViewModel.getValue(), params2, null));
                LifecycleOwner viewLifecycleOwner2 = ((QuizFragment) this.owner).getViewLifecycleOwner();
                // As in kind 4, the save result is observed against the view lifecycle and handled
                // by QuizCallback. startQuiz must be set before the click, or throwUninitialized
                // is reached.
                asLiveData2.observe(viewLifecycleOwner2, new ObserverWrapper(22, new QuizCallback((QuizFragment) this.owner, 4)));
                return;
            case 11:
                StudyViewHolder studyViewHolder = (StudyViewHolder) this.owner;
                MultiItemAdapter multiItemAdapter4 = (MultiItemAdapter) this.payload;
                Intrinsics.requireParam(studyViewHolder, "this$0");
                Intrinsics.requireParam(multiItemAdapter4, "this$1");
                Study study = studyViewHolder.study;
                if (study != null) {
                    multiItemAdapter4.callback.invoke(study);
                }
                return;
            case 12:
                SuggestionViewHolder suggestionViewHolder = (SuggestionViewHolder) this.owner;
                ExamListAdapter examListAdapter2 = (ExamListAdapter) this.payload;
                Intrinsics.requireParam(suggestionViewHolder, "this$0");
                Intrinsics.requireParam(examListAdapter2, "this$1");
                Suggestion suggestion = suggestionViewHolder.suggestion;
                // Suggestions go to the same onItemSelected callback that kind 5 uses for exam
                // years, so that callback receives both ExamYear and Suggestion values.
                if (suggestion != null) {
                    examListAdapter2.onItemSelected.invoke(suggestion);
                }
                return;
        }
    }
}
