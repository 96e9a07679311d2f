/*
 * Sends clicks from many screens through one View.OnClickListener. Each instance pairs a target
 * object with an integer clickId, and onClick switches on that id, casts the target to the type
 * that case expects and runs its action. The actions fall into a few shapes: running a retry
 * callback, opening system settings, leaving the app, and checking form input before starting a
 * request whose LiveData result is observed on the fragment's view lifecycle. The rest navigate to
 * a destination, sometimes with a Bundle built from the clicked item. Instances keep no state
 * beyond their two final fields.
 */
package app.ui.paging;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.params.ParamsBuilder;

import com.dortetra.android.R;
import com.dortetra.android.data.local.Prompt;
import com.dortetra.android.data.local.model.Exam;
import com.dortetra.android.data.local.model.PaymentMethods;
import com.dortetra.android.data.local.model.QuizList;
import com.dortetra.android.data.local.model.Subject;
import com.dortetra.android.forceupdate.ForceUpdateActivity;
import com.dortetra.android.ui.ai.AiViewModel;
import com.dortetra.android.ui.ai.ChatFragment;
import com.dortetra.android.ui.competition.CompetitionRulesFragment;
import com.dortetra.android.ui.exam.offline.OfflineExamFragment;
import com.dortetra.android.ui.exam.results.ExamResultFragment;
import com.dortetra.android.ui.notifications.NotificationFragment;
import com.dortetra.android.ui.payment.CheckOutFragment;
import com.dortetra.android.ui.payment.ExpiredPaymentFragment;
import com.dortetra.android.ui.payment.PaymentViewModel;
import com.dortetra.android.ui.profile.EditProfileFragment;
import com.dortetra.android.ui.study.DownloadsFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import crypto.AppExtensions;

import app.adapter.ChatAdapter;
import databinding.FragmentCheckOutBinding;
import app.callbacks.AnswerGroupBinding;
import app.callbacks.MultiCaseCallback;
import androidx.navigation.NavController;
import app.data.BundleFactory;
import app.exam.download.OfflineExamCallbacks;
import app.exam.online.SubjectExamFragment;
import app.payment.internal.FetchPaymentMethodsJob;
import app.ui.dispatch.SwitchingCallback;
import exams.ExamViewHolder;
import subject.SubjectViewHolder;
import functions.RetryAction;
import okhttp3.RequestBody;
import observers.ObserverWrapper;
import coroutines.CoroutineUtils;
import recycler.ConcatItemAdapter;
import quizzes.QuizViewHolder;
import strings.StringUtils;
import text.StringAppender;
import helpers.AppUtils;
import flow.FlowConversions;
import kotlin.Pair;
import chat.ChatRequest;

import java.util.ArrayList;

// Shared click listener; clickId selects the action run on the wrapped target.
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so a given listener always runs the same case. LoadStateViewHolder
     * builds one with id 0 for its retry button.
     */
    public final int clickId;
    /**
     * Typed as Object so that one class can serve every case. The case chosen by clickId picks the
     * real type by casting.
     */
    public final Object target;

    /**
     * Arguments come target first, then id, the reverse of the field order.
     */
    public ActionClickListener(Object target, int clickId) {
        this.clickId = clickId;
        this.target = target;
    }

    /**
     * Each case casts target to its own type. A listener built with a clickId whose case expects a
     * different type fails with ClassCastException when clicked. Any id outside 0 to 15 does
     * nothing.
     */
    @Override
    public final void onClick(View view) {
        int clickId = this.clickId;
        Object target = this.target;
        switch (clickId) {
            case 0: {
                // Case 0 only runs the supplied retry action; the paging footer's retry button
                // uses this case.
                RetryAction retry = (RetryAction) target;
                AppExtensions.checkNotNullParameter(retry, "$retry");
                retry.invoke();
                break;
            }
            case 1: {
                Activity activity = (Activity) target;
                AppExtensions.checkNotNullParameter(activity, "$this_requestNotificationPermission");
                // Opens the system screen showing this app's details, where the user can change
                // its permissions. The package URI built below selects the app by its package
                // name, and NEW_TASK lets that screen start in its own task.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri packageUri = Uri.fromParts("package", activity.getPackageName(), null);
                AppExtensions.checkNotNullExpressionValue(packageUri, "fromParts(\"package\", packageName, null)");
                intent.setData(packageUri);
                activity.startActivity(intent);
                break;
            }
            case 2: {
                ForceUpdateActivity forceUpdateActivity = (ForceUpdateActivity) target;
                int version = ForceUpdateActivity.initialState;
                AppExtensions.checkNotNullParameter(forceUpdateActivity, "this$0");
                // The activity is finished first and then handed to AppExtensions.exitApp, so this
                // click leaves the app instead of moving on past the update screen.
                forceUpdateActivity.finish();
                AppExtensions.exitApp(forceUpdateActivity);
                break;
            }
            case 3: {
                ChatFragment chateFragment = (ChatFragment) target;
                int state = ChatFragment.initialState;
                AppExtensions.checkNotNullParameter(chateFragment, "this$0");
                StringBuilder sb = new StringBuilder();
                AnswerGroupBinding answerGroupBinding = chateFragment.getBinding();
                AppExtensions.checkNotNull(answerGroupBinding);
                // The message to send is the input text with surrounding whitespace trimmed.
                sb.append(StringUtils.trim(((EditText) answerGroupBinding.input).getText().toString()).toString());

                boolean isEmpty;
                AnswerGroupBinding answerGroupBinding2 = chateFragment.getBinding();
                AppExtensions.checkNotNull(answerGroupBinding2);
                String msg = sb.toString();
                // Emptiness is judged on the trimmed text, so input of only spaces, such as "   ",
                // trims to length 0 and gets the toast instead of being sent.
                if (StringUtils.trim(((EditText) answerGroupBinding2.input).getText().toString()).toString().length() == 0) {
                    isEmpty = true;
                } else isEmpty = false;
                if (isEmpty) {
                    AppExtensions.showToast(chateFragment, "Please make some input");
                } else {
                    // The message is first added to the visible chat as a ChatAdapter item of type
                    // 1. The list then scrolls to its last index, which after the append is this
                    // message: with 5 items it scrolls to index 4.
                    ChatAdapter chatItem = new ChatAdapter(msg, 1);
                    ConcatItemAdapter chatHistoryAdapter = chateFragment.adapter;

                    chatHistoryAdapter.append(chatItem);

                    AnswerGroupBinding chatBinding = chateFragment.getBinding();
                    AppExtensions.checkNotNull(chatBinding);
                    RecyclerView chatList = (RecyclerView) chatBinding.container;
                    chatList.smoothScrollToPosition(chatHistoryAdapter.getItemCount() - 1);

                    ArrayList<Prompt> chatMessages = chateFragment.messages;
                    Prompt prompt = new Prompt("user", msg);

                    // Only the most recent prompts are kept as chat history
                    AppExtensions.checkNotNullParameter(chatMessages, "<this>");
                    // With 4 stored prompts the oldest is removed before the new one is added,
                    // leaving 4. With fewer, the list just grows, so a list that starts empty
                    // never holds more than 4 prompts.
                    if (chatMessages.size() >= 4) {
                        chatMessages.remove(0);
                    }
                    chatMessages.add(prompt);

                    // The view model and the trimmed prompt list go into a ChatRequest, which is
                    // turned into LiveData. It is observed with the view lifecycle owner, so
                    // delivery stops once the fragment's view is destroyed. MultiCaseCallback is
                    // given the fragment and the sent text to handle the result.
                    AiViewModel viewModel = (AiViewModel) chateFragment.viewModel.getValue();
                    ChatRequest chatRequest = new ChatRequest(viewModel, chatMessages, null);
                    LiveData requestViewModel = CoroutineUtils.asLiveData(chatRequest);
                    LifecycleOwner lifecyclerOwner = chateFragment.getViewLifecycleOwner();

                    MultiCaseCallback callback = new MultiCaseCallback(7, chateFragment, msg);
                    ObserverWrapper wrapper = new ObserverWrapper(7, callback);

                    requestViewModel.observe(lifecyclerOwner, wrapper);
                }

                break;
            }
            case 4: {
                CompetitionRulesFragment fragment = (CompetitionRulesFragment) target;
                int i = CompetitionRulesFragment.initialState;
                AppExtensions.checkNotNullParameter(fragment, "this$0");
                databinding.CompetitionRulesBinding formBinding = fragment.getBinding();
                AppExtensions.checkNotNull(formBinding);
                // Navigation to the competition start happens only when the agree checkbox is
                // ticked. Otherwise a toast asks the user to agree and the screen stays.
                if (formBinding.agreeChb.isChecked()) {
                    NavController navController = FlowConversions.findNavController(fragment);
                    navController.navigate(R.id.startCompetitionFragment, null, null);
                } else {
                    AppExtensions.showToast(fragment, "Please agree the rules");
                }

                break;
            }
            case 5: {
                OfflineExamFragment offlineExamFragment = (OfflineExamFragment) target;
                int exam = OfflineExamFragment.UNSET_VALUE;
                AppExtensions.checkNotNullParameter(offlineExamFragment, "this$0");
                String exitMessage = offlineExamFragment.getString(R.string.exit_exam);
                AppExtensions.checkNotNullExpressionValue(exitMessage, "getString(R.string.exit_exam)");
                // The click does not exit by itself; it only opens a confirmation dialog. What
                // follows on confirm is left to OfflineExamCallbacks, built with this fragment and
                // selector 4.
                AppExtensions.showConfirmDialog(offlineExamFragment, "Exit exam", exitMessage, new OfflineExamCallbacks(offlineExamFragment, 4));

                break;
            }
            case 6: {
                SubjectExamFragment subjectExamFragment = (SubjectExamFragment) target;
                AppExtensions.checkNotNullParameter(subjectExamFragment, "this$0");
                int flag = SubjectExamFragment.DEFAULT_FLAG;
                // The click's only effect is to call observeViewModel on the fragment again.
                subjectExamFragment.observeViewModel();
                break;
            }
            case 7: {
                ExamViewHolder examViewHolder = (ExamViewHolder) target;
                int value = ExamViewHolder.VIEW_TYPE;
                AppExtensions.checkNotNullParameter(examViewHolder, "this$0");
                Exam examViewItem = examViewHolder.exam;
                // A holder with no bound exam ignores the click.
                if (examViewItem != null) {
                    AppExtensions.checkNotNullExpressionValue(view, "it");
                    NavController navController = AppUtils.findNavController(view);
                    Pair[] pairs = new Pair[]{
                            new Pair("exam", StringAppender.join(examViewItem.getSubject(), " \u2022 ", examViewItem.getYear())),
                            new Pair("id", examViewItem.getId())};
                    Bundle bundle = BundleFactory.createBundle(pairs);
                    navController.navigate(R.id.examDetailFragment, bundle, null);
                }

                break;
            }
            case 8: {
                ExamResultFragment examResultFragment = (ExamResultFragment) target;
                int defaultIndex = ExamResultFragment.defaultIndex;
                AppExtensions.checkNotNullParameter(examResultFragment, "this$0");
                // Asks the fragment's history paging adapter to retry its failed load.
                examResultFragment.historyAdapter.retry();
                break;
            }
            case 9: {
                SubjectViewHolder subjectViewHolder = (SubjectViewHolder) target;
                int exams = SubjectViewHolder.defaultFlag;
                AppExtensions.checkNotNullParameter(subjectViewHolder, "this$0");
                Subject subject = subjectViewHolder.item;
                if (subject != null) {
                    View itemView = subjectViewHolder.itemView;
                    AppExtensions.checkNotNullExpressionValue(itemView, "itemView");
                    Pair[] pairs = new Pair[]{
                            new Pair("subject_id", subject.getId()),
                            new Pair("subject_name", subject.getName()),
                            new Pair("is_free", subject.getIsfree())};
                    Bundle bundle = BundleFactory.createBundle(pairs);
                    int td = R.id.expiredPaymentFragment;
                    // A subject opens its exam tabs when the adapter's showFreeBadge flag is set
                    // or the subject is free. Every other subject goes to the expired-payment
                    // screen with no arguments, so the bundle built above is used only on the
                    // first path.
                    if (subjectViewHolder.adapter.showFreeBadge || subject.getIsfree()) {
                        AppExtensions.navigateTo(itemView, R.id.examTapsFragment, bundle);
                    } else {
                        AppExtensions.navigateTo(itemView, td, null);
                    }
                }

                break;
            }
            case 10: {
                NotificationFragment f = (NotificationFragment) target;
                int zero = NotificationFragment.ZERO;
                AppExtensions.checkNotNullParameter(f, "this$0");
                // Asks the notification list's paging adapter to retry its failed load.
                f.adapter.retry();
                break;
            }
            case 11: {
                CheckOutFragment checkOutFragment = (CheckOutFragment) target;
                int defaultValue = CheckOutFragment.DEFAULT_VALUE;
                AppExtensions.checkNotNullParameter(checkOutFragment, "this$0");
                FragmentCheckOutBinding optionsBinding = checkOutFragment.binding;
                AppExtensions.checkNotNull(optionsBinding);
                // sendReceipt and sendRefName are the two payment-option checkboxes. With neither
                // ticked, only the "choose payment option" message is shown.
                boolean mobileChecked = optionsBinding.sendReceipt.isChecked();

                FragmentCheckOutBinding optionsBinding1 = checkOutFragment.binding;
                AppExtensions.checkNotNull(optionsBinding1);
                boolean bankChecked = optionsBinding1.sendRefName.isChecked();

                String msg;
                if (!mobileChecked && !bankChecked) {
                    msg = "Please choose payment option";
                } else {
                    // The reference-name option needs a transaction reference and then a depositor
                    // name. Only the first empty field gets an error, and any field that passed
                    // has its error cleared. If a field is empty the click returns without a
                    // message, leaving the field errors to tell the user.
                    if (bankChecked) {
                        FragmentCheckOutBinding optionsBinding2 = checkOutFragment.binding;
                        AppExtensions.checkNotNull(optionsBinding2);
                        FragmentCheckOutBinding.ReceiptLayout receiptBinding = optionsBinding2.receiptLayout;
                        AppExtensions.checkNotNullExpressionValue(receiptBinding, "binding.receiptLayout");
                        boolean valid = false;
                        CharSequence transactionRef = ((TextInputEditText) receiptBinding.transactionInput).getText();
                        if (transactionRef == null || transactionRef.length() == 0) {
                            ((TextInputLayout) receiptBinding.container).setError("Enter transaction reference");
                        } else {
                            ((TextInputLayout) receiptBinding.container).setError(null);
                            CharSequence depositorName = ((TextInputEditText) receiptBinding.input).getText();
                            if (depositorName != null && depositorName.length() != 0) {
                                ((TextInputLayout) receiptBinding.depositorLayout).setError(null);
                                valid = true;
                            } else {
                                ((TextInputLayout) receiptBinding.depositorLayout).setError("Enter depositor name");
                            }
                        }

                        if (!valid) {
                            return;
                        }
                    }

                    // A receipt photo is required only for the first option
                    if (!mobileChecked || checkOutFragment.photoSelected) {
                        // Reaching here means every check for the ticked options passed. When both
                        // are ticked, the reference fields were checked first and a photo is still
                        // required.
                        ParamsBuilder paramsBuilder = new ParamsBuilder();
                        FragmentCheckOutBinding optionsBinding3 = checkOutFragment.binding;
                        AppExtensions.checkNotNull(optionsBinding3);
                        FragmentCheckOutBinding.ReceiptLayout receiptBinding2 = optionsBinding3.receiptLayout;
                        AppExtensions.checkNotNullExpressionValue(receiptBinding2, "binding.receiptLayout");
                        Bundle checkOutBundle = checkOutFragment.getArguments();
                        String checkOutPlan = checkOutBundle != null ? checkOutBundle.getString("plan") : null;
                        String receiptPhoto;
                        // receipt_photo holds the decoded encoded path of the chosen photo's URI.
                        // It is an empty string when no photo was chosen or when either the path
                        // or its decoded form is null.
                        if (checkOutFragment.photoSelected) {
                            Uri imageUri = checkOutFragment.photoUri;
                            // photoSelected being true while photoUri is still null throws an
                            // uninitialized-property exception instead of sending.
                            if (imageUri == null) {
                                AppExtensions.throwUninitializedPropertyAccessException("imageUri");
                                throw null;
                            }
                            String encodedPath = imageUri.getEncodedPath();
                            if (encodedPath != null) {
                                receiptPhoto = BundleFactory.decode(encodedPath);
                                if (receiptPhoto == null) {
                                    receiptPhoto = "";
                                }
                            } else {
                                receiptPhoto = "";
                            }
                        } else {
                            receiptPhoto = "";
                        }
                        paramsBuilder.put("plan", checkOutPlan);
                        PaymentMethods paymentMethods = checkOutFragment.paymentMethods;
                        // paymentMethods must be set before this click, or the same
                        // uninitialized-property exception is thrown.
                        if (paymentMethods == null) {
                            AppExtensions.throwUninitializedPropertyAccessException("paymentMethods");
                            throw null;
                        }
                        paramsBuilder.put("payment_method", paymentMethods.getName());
                        // Reference and depositor name are sent trimmed even when only the receipt
                        // option was ticked, in which case they were not checked above.
                        paramsBuilder.put("transaction_ref", StringUtils.trim(String.valueOf(((TextInputEditText) receiptBinding2.transactionInput).getText())).toString());
                        paramsBuilder.put("depositor_name", StringUtils.trim(String.valueOf(((TextInputEditText) receiptBinding2.input).getText())).toString());
                        paramsBuilder.put("receipt_photo", receiptPhoto);
                        paramsBuilder.put("extension", "jpeg");
                        // The params become a RequestBody for a FetchPaymentMethodsJob on the
                        // payment view model. Its LiveData is observed on the view lifecycle
                        // through a SwitchingCallback, and the method returns so no message is
                        // shown.
                        RequestBody params = AppExtensions.buildRequest(paramsBuilder);
                        PaymentViewModel viewModel2 = (PaymentViewModel) checkOutFragment.viewModel.getValue();
                        FetchPaymentMethodsJob request = new FetchPaymentMethodsJob(viewModel2, params, null);
                        LiveData result = CoroutineUtils.asLiveData(request);
                        LifecycleOwner owner = checkOutFragment.getViewLifecycleOwner();
                        SwitchingCallback callback = new SwitchingCallback(checkOutFragment, 21);
                        ObserverWrapper wrapper = new ObserverWrapper(18, callback);
                        result.observe(owner, wrapper);
                        return;
                    }
                    // Reached only when the receipt option is ticked with no photo selected, after
                    // any reference checks have passed.
                    msg = "Please select receipt photo";
                }
                // Shows whichever message the checks above chose.
                AppExtensions.showMessage(checkOutFragment, msg);
                break;
            }
            case 12: {
                ExpiredPaymentFragment expiredPaymentFragment = (ExpiredPaymentFragment) target;
                int defaultInt = ExpiredPaymentFragment.defaultInt;
                AppExtensions.checkNotNullParameter(expiredPaymentFragment, "this$0");
                // Leaves the expired-payment screen through its action to the payment screen,
                // passing no arguments.
                NavController nav = FlowConversions.findNavController(expiredPaymentFragment);
                int action = R.id.action_expired_to_payment;
                nav.navigate(action, null, null);
                break;
            }
            case 13: {
                EditProfileFragment editProfileFragment = (EditProfileFragment) target;
                AppExtensions.checkNotNullParameter(editProfileFragment, "this$0");
                NavController nav1 = FlowConversions.findNavController(editProfileFragment);
                // Opens the change-number screen from profile editing, passing no arguments.
                nav1.navigate(R.id.changeNumberFragment, null, null);
                break;
            }
            case 14: {
                QuizViewHolder quizViewHolder = (QuizViewHolder) target;
                int VIEW_TYPE = QuizViewHolder.VIEW_TYPE;
                AppExtensions.checkNotNullParameter(quizViewHolder, "this$0");
                QuizList quiz = quizViewHolder.quiz;
                // A holder with no bound quiz ignores the click.
                if (quiz != null) {
                    AppExtensions.checkNotNullExpressionValue(view, "it");
                    NavController navController = AppUtils.findNavController(view);
                    // The "quiz" value is the quiz's subject alone, unlike exam items, which add
                    // the year; the quiz id goes under "id".
                    Pair[] stringPairs = new Pair[]{new Pair("quiz", quiz.getSubject()), new Pair("id", quiz.getId())};
                    Bundle bundle = BundleFactory.createBundle(stringPairs);
                    navController.navigate(R.id.quizDetailFragment, bundle, null);
                }
                break;
            }
            case 15: {
                DownloadsFragment downloadsFragment = (DownloadsFragment) target;
                int defaultInt = DownloadsFragment.DEFAULT_INT;
                AppExtensions.checkNotNullParameter(downloadsFragment, "this$0");
                NavController controller = FlowConversions.findNavController(downloadsFragment);
                int optId = R.id.action_downloads_to_resources;
                // Moves from downloads to the resources screen through its navigation action.
                controller.navigate(optId, null, null);
                break;
            }
        }
    }
}
