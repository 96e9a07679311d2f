/*
 * Handles three buttons of the start-quiz screen, picked by the action code. Code 0 opens the
 * suggestion screen with type Subject and the typed subject text. Code 1 shows a dialog whose list
 * rows are Constants.subjectsWithYears. Any other code checks the subject and count fields; for a
 * logged-in user it sends a StartQuiz as JSON to the quiz screen and then clears the suggestion
 * view model's saved state. The subject and its id come from that view model, not from the input
 * field.
 */
package app.quiz;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.SavedStateHandle;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import auth.AuthManager;
import app.ui.dispatch.SwitchingCallback;
import app.callbacks.MultiCaseCallback;
import kotlin.Pair;
import app.data.BundleFactory;
import app.ui.list.MultiItemAdapter;
import recycler.ItemListAdapter;
import app.binding.StartQuizBinding;

import com.dortetra.android.R;
import com.dortetra.android.data.local.model.StartQuiz;
import com.dortetra.android.ui.quiz.StartQuizFragment;
import com.dortetra.android.ui.suggestion.SuggestionViewModel;
import com.dortetra.android.util.Constants;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public final class StartQuizClickListener implements View.OnClickListener {
    // 0: ders önerilerine gider, 1: soru sayısı seçimi, diğerleri: quizi başlatır
    public final int action;
    public final StartQuizFragment fragment;

    public StartQuizClickListener(StartQuizFragment startQuizFragment, int i) {
        this.action = i;
        this.fragment = startQuizFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                j7.i_2.q(this.fragment, "this$0");
                androidx.navigation.NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment);
                Pair[] pairArr = new Pair[2];
                pairArr[0] = new Pair("type", "Subject");
                StartQuizBinding startQuizBinding = this.fragment.binding;
                j7.i_2.m(startQuizBinding);
                // String.valueOf turns a null input text into the string "null", so the text
                // argument itself is never null.
                pairArr[1] = new Pair("text", String.valueOf(startQuizBinding.subjectInput.getText()));
                navController.navigate(R.id.suggestionFragment, BundleFactory.bundleOf(pairArr), null);
                return;
            }
            case 1: {
                j7.i_2.q(this.fragment, "this$0");
                Activity activity = this.fragment.requireActivity();
                j7.i_2.p(activity, "requireActivity()");
                List subjectsWithYears = Constants.subjectsWithYears;
                SwitchingCallback callback = new SwitchingCallback(this.fragment, 23);
                AlertDialog dialog = new AlertDialog.Builder(activity).create();
                // Inflating with a null parent leaves the view unattached until setView hands it
                // to the dialog.
                View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_academic_year, null);
                dialog.setTitle("Select number of questions");
                RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.dialogRecyclerView);
                // Row clicks go to a MultiCaseCallback with case 6, which holds both the
                // SwitchingCallback (case 23 on this fragment) and the dialog.
                ItemListAdapter itemListAdapter = new MultiItemAdapter(0, new MultiCaseCallback(6, callback, dialog));
                itemListAdapter.setItems(subjectsWithYears);
                recyclerView.setAdapter(itemListAdapter);
                // setView runs before show, so the dialog opens with the list already in place.
                dialog.setView(inflate);
                dialog.show();
                return;
            }
            default: {
                j7.i_2.q(this.fragment, "this$0");
                StartQuizBinding startQuizBinding = this.fragment.binding;
                j7.i_2.m(startQuizBinding);
                CharSequence text = startQuizBinding.subjectInput.getText();
                boolean valid;
                // The subject is checked first. When it is empty, the count field is not checked
                // and keeps any error it showed before.
                if (text == null || text.length() == 0) {
                    StartQuizBinding startQuizBinding2 = this.fragment.binding;
                    j7.i_2.m(startQuizBinding2);
                    startQuizBinding2.subjectLayout.setError("Select subject");
                    valid = false;
                } else {
                    StartQuizBinding startQuizBinding3 = this.fragment.binding;
                    j7.i_2.m(startQuizBinding3);
                    // Passing null clears an error left over from an earlier failed attempt.
                    startQuizBinding3.subjectLayout.setError(null);
                    StartQuizBinding startQuizBinding4 = this.fragment.binding;
                    j7.i_2.m(startQuizBinding4);
                    CharSequence countText = startQuizBinding4.questionCountInput.getText();
                    if (countText != null && countText.length() != 0) {
                        StartQuizBinding startQuizBinding5 = this.fragment.binding;
                        j7.i_2.m(startQuizBinding5);
                        startQuizBinding5.questionCountLayout.setError(null);
                        valid = true;
                    } else {
                        StartQuizBinding startQuizBinding6 = this.fragment.binding;
                        j7.i_2.m(startQuizBinding6);
                        startQuizBinding6.questionCountLayout.setError("Select number of questions");
                        valid = false;
                    }
                }
                if (valid) {
                    AuthManager authManager = this.fragment.authManager;
                    if (authManager == null) {
                        // throw null raises a NullPointerException, so nothing below runs without
                        // an AuthManager.
                        j7.i_2.c1("authManager");
                        throw null;
                    }
                    if (authManager.isLoggedIn()) {
                        StartQuizBinding startQuizBinding7 = this.fragment.binding;
                        j7.i_2.m(startQuizBinding7);
                        // Only the first two characters of the count text are kept; for example
                        // "10 questions" becomes "10". The text must have at least two characters,
                        // or substring throws.
                        String substring = String.valueOf(startQuizBinding7.questionCountInput.getText()).substring(0, 2);
                        j7.i_2.p(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                        kotlin.Lazy viewModelLazy = this.fragment.suggestionViewModel;
                        // Both values are read under the keys "Subject" and "Subject_id" of the
                        // suggestion view model's saved state.
                        String subject = ((SuggestionViewModel) viewModelLazy.getValue()).getStateValue("Subject");
                        String subjectId = ((SuggestionViewModel) viewModelLazy.getValue()).getStateValue("Subject_id");
                        StartQuiz startQuiz = new StartQuiz(subjectId, subject, substring);
                        // The whole StartQuiz goes to the quiz screen as one JSON string under the
                        // "quiz" argument key.
                        String json = new com.google.gson.Gson().toJson(startQuiz);
                        j7.i_2.p(json, "gson.toJson(data)");
                        androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigate(R.id.action_start_quiz_to_quiz, BundleFactory.bundleOf(new Pair("quiz", json)), null);
                        // Öneri ekranının kayıtlı durumundaki tüm anahtarlar temizlenir
                        SavedStateHandle savedStateHandle = ((SuggestionViewModel) viewModelLazy.getValue()).savedStateHandle;
                        // Keys from all three stores are combined, so a key kept in any one of
                        // them is removed from every store.
                        // This clearing runs only after subject and id were read into startQuiz,
                        // so the values already sent are not lost.
                        for (String key : savedStateHandle.keys()) {
                            j7.i_2.q(key, "key");
                            savedStateHandle.remove(key);
                        }
                    } else {
                        // When the user is not logged in, no StartQuiz is built and the saved
                        // state is left untouched.
                        j7.i_2.N(this.fragment);
                    }
                }
                return;
            }
        }
    }
}
