/*
 * Tests the exam screens: the subject list, the year tabs, online and offline exams, their
 * results, and the history. The class also holds shared helpers that other test classes call:
 * startMain, nav, current, waitFor, tapRow, textOf and post. These cover navigation lookups,
 * polling, tapping rows, answering, submitting, and direct HTTP calls to the stub server with the
 * signed-in user's token. The tests usually act through the UI and then fetch the same exam from
 * the server with post. The answer field of each question tells which options are right and what
 * score the screen must show.
 */
package com.dortetra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dortetra.android.data.local.model.Quiz;
import com.dortetra.android.data.local.model.QuizOptions;
import com.dortetra.android.main.MainActivity;
import com.dortetra.android.ui.exam.online.OnlineExamFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.quiz2.QuizAdapter;
import app.ui.list.MultiItemAdapter;
import kotlin.Unit;
import java.util.function.Supplier;

import app.data.SecurePrefs;
import auth.AuthManager;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The exam screens from the app's start against the replacement server: the subjects and the paid-subject rule, an
 * online exam graded by the server with its detail and history, and a downloaded exam taken offline and graded on
 * the device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ExamTest {
    /**
     * PAID is the subject the tests expect to require a subscription, and FREE is one any
     * signed-in user can open.
     */
    static final String PAID = "Physics", FREE = "Biology";

    @BeforeClass
    public static void startServer() {
        StartTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartTest.stopServer();
    }

    @Test
    public void anUnsubscribedUserIsSentToTheExpiredPaymentScreenForAPaidSubject() throws IOException {
        StartTest.signIn("0911000101", "Almaz Tesfaye", "12");
        MainActivity main = startMain();

        RecyclerView subjects = openSubjects(main);
        StartTest.show("exam_subjects_unsubscribed", main);
        tapRow(subjects, PAID);

        // Without a subscription, tapping the paid subject lands on the expired-payment
        // destination instead of the exam tabs.
        assertEquals(R.id.expiredPaymentFragment, nav(main).getCurrentDestination().getId());
    }

    @Test
    public void aSubscribedUserTakesAnOnlineExamAndSeesTheServersScoreTheDetailAndTheHistory() throws IOException {
        String phone = "0911000102";
        StartTest.signIn(phone, "Bekele Girma", "12");
        subscribe(phone);
        MainActivity main = startMain();
        // The premium state reaches the app's stored auth data only after the app starts, so the
        // test waits for AuthManager before tapping the paid subject.
        waitFor(() -> new AuthManager(new SecurePrefs(StartTest.application())).isPremium());

        tapRow(openSubjects(main), PAID);
        assertEquals(R.id.examTapsFragment, nav(main).getCurrentDestination().getId());
        RecyclerView years = waitForList(main, () -> listIn(page(main, 0)));
        StartTest.show("exam_years", main);
        tapRow(years, "2014");
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(choice);
        // "After finishing": no marking while answering.
        shadowOf(choice.getListView()).performItemClick(1);
        StartTest.idle(1);
        assertEquals(R.id.onlineExamFragment, nav(main).getCurrentDestination().getId());

        // The exam questions load from the server, so the test waits until at least one row is
        // attached.
        RecyclerView questions = waitForList(main, () -> listIn(current(main)));
        // The submit button before any answer: every question must be answered first.
        clickSubmit(questions);
        assertEquals(main.getString(res("answer_all", "string")), ShadowToast.getTextOfLatestToast());

        // The same exam is fetched again with the user's token to read each question's right
        // answer.
        JsonArray exam = post(phone, "exams/new-exam", "subject", "3", "year", "2014").getAsJsonArray("data");
        // Every answer right but the last one.
        answerAll(questions, exam, exam.size() - 1);
        StartTest.show("online_exam", main);
        clickSubmit(questions);
        Dialog result = waitForDialog();
        JsonObject attempt = post(phone, "exams/bysubject-exam", "page_no", "1", "subject_id", "3").getAsJsonArray("data").get(0).getAsJsonObject();
        String score = ((TextView) result.findViewById(res("result_score", "id"))).getText().toString();
        // The shown score must equal the server's stored score for the attempt, formatted to one
        // decimal. Locale.US keeps the decimal separator a dot.
        assertEquals(String.format(java.util.Locale.US, "%.1f%%", attempt.get("score").getAsDouble()), score);
        // With ten questions and the last one wrong, this gives 100.0 * 9 / 10, shown as "90.0%".
        assertEquals(String.format(java.util.Locale.US, "%.1f%%", 100.0 * (exam.size() - 1) / exam.size()), score);
        StartTest.show("online_exam_result", main);

        result.findViewById(res("result_details", "id")).performClick();
        StartTest.idle(1);
        assertEquals(R.id.examDetailFragment, nav(main).getCurrentDestination().getId());
        RecyclerView detail = waitForList(main, () -> listIn(current(main)));
        assertTrue(textOf(detail).contains("Exam summary"));
        StartTest.show("exam_detail", main);

        // popBackStack with inclusive set to false keeps the tabs fragment on screen, so its pager
        // can be switched to the history tab at index 2.
        nav(main).popBackStack(R.id.examTapsFragment, false);
        StartTest.idle(1);
        ((ViewPager2) current(main).requireView().findViewById(R.id.view_pager)).setCurrentItem(2, false);
        RecyclerView history = waitForList(main, () -> listIn(page(main, 2)));
        assertTrue(textOf(history).contains("2014"));
        StartTest.show("exam_history", main);
    }

    @Test
    public void aDownloadedExamIsTakenOfflineAndGradedOnTheDevice() throws IOException {
        String phone = "0911000103";
        StartTest.signIn(phone, "Chaltu Abdi", "12");
        MainActivity main = startMain();

        tapRow(openSubjects(main), FREE);
        ((ViewPager2) current(main).requireView().findViewById(R.id.view_pager)).setCurrentItem(1, false);
        RecyclerView years = waitForList(main, () -> listIn(page(main, 1)));
        assertTrue(textOf(years).contains("Biology | Download"));
        tapRow(years, "2014");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The download counts as finished once the app's DATA_STORE preferences hold the year in
        // the string set under key "1".
        waitFor(() -> StartTest.application().getSharedPreferences("DATA_STORE", Context.MODE_PRIVATE)
                .getStringSet("1", new java.util.HashSet<>()).contains("2014"));
        // The row for that year must then stop offering a download.
        waitFor(() -> !textOf(listIn(page(main, 1))).contains("2014\nBiology | Download"));
        StartTest.show("exam_downloads", main);

        tapRow(listIn(page(main, 1)), "2014");
        assertEquals(R.id.offlineExamFragment, nav(main).getCurrentDestination().getId());
        RecyclerView questions = waitForList(main, () -> listIn(current(main)));
        JsonArray exam = post(phone, "exams/download-exam", "subject_id", "1", "year", "2014").getAsJsonArray("data");
        // The last two questions are answered wrong: with ten questions this expects "80.0%".
        answerAll(questions, exam, exam.size() - 2);
        StartTest.show("offline_exam", main);
        clickSubmit(questions);
        Dialog result = waitForDialog();
        // Only the expected fraction is checked here, because this attempt is graded on the
        // device.
        assertEquals(String.format(java.util.Locale.US, "%.1f%%", 100.0 * (exam.size() - 2) / exam.size()),
                ((TextView) result.findViewById(res("result_score", "id"))).getText().toString());
        StartTest.show("offline_exam_result", main);
    }

    @Test
    public void leavingAnExamAsksFirst() throws IOException {
        StartTest.signIn("0911000105", "Eden Tadesse", "12");
        MainActivity main = startMain();

        tapRow(openSubjects(main), FREE);
        tapRow(waitForList(main, () -> listIn(page(main, 0))), "2014");
        // Picks the first marking mode in the choice dialog so that the exam opens.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        StartTest.idle(1);
        waitForList(main, () -> listIn(current(main)));

        current(main).requireView().findViewById(res("close_btn", "id")).performClick();
        StartTest.idle(1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        StartTest.idle(1);
        assertEquals(R.id.onlineExamFragment, nav(main).getCurrentDestination().getId());

        current(main).requireView().findViewById(res("close_btn", "id")).performClick();
        StartTest.idle(1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StartTest.idle(1);
        assertEquals(R.id.examTapsFragment, nav(main).getCurrentDestination().getId());
    }

    @Test
    public void aSubjectWithoutAttemptsShowsNoResults() throws IOException {
        StartTest.signIn("0911000104", "Dawit Haile", "12");
        MainActivity main = startMain();

        tapRow(openSubjects(main), FREE);
        ((ViewPager2) current(main).requireView().findViewById(R.id.view_pager)).setCurrentItem(2, false);
        // The history page is created only when the pager reaches it, so the wait also covers its
        // absence.
        waitFor(() -> page(main, 2) != null && page(main, 2).requireView().findViewById(R.id.message).isShown());
        assertEquals(main.getString(R.string.no_results),
                ((TextView) page(main, 2).requireView().findViewById(R.id.message)).getText().toString());
        StartTest.show("exam_history_empty", main);
    }

    @Test
    public void theHistoryOfflineAsksToRetryAndAnExamOpenedWithoutOneShowsNothing() throws IOException {
        StartTest.signIn("0911000106", "Hanna Bekele", "12");
        MainActivity main = startMain();
        String retry = main.getString(R.string.no_internet_connection);

        // Online, the history refreshes without a prompt; offline, it asks to retry.
        tapRow(openSubjects(main), FREE);
        ((ViewPager2) current(main).requireView().findViewById(R.id.view_pager)).setCurrentItem(2, false);
        waitFor(() -> page(main, 2) != null && page(main, 2).isResumed());
        // Online, opening the history must not leave the retry toast as the latest one.
        assertFalse(retry.equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the active NetworkInfo reports no connection. Moving to another tab and back
        // resumes the history page, so it checks the connection again.
        shadowOf(StartTest.application().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ((ViewPager2) current(main).requireView().findViewById(R.id.view_pager)).setCurrentItem(0, false);
        StartTest.idle(1);
        ((ViewPager2) current(main).requireView().findViewById(R.id.view_pager)).setCurrentItem(2, false);
        waitFor(() -> page(main, 2).isResumed());
        assertEquals(retry, ShadowToast.getTextOfLatestToast());

        // The offline exam screen without an exam: nothing to download, and no crash.
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // The current thread's handler is swapped for one that records into the list, and the
        // finally block restores it whatever happens. Any crash it receives during the navigation
        // fails the final assertion.
        Thread.currentThread().setUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
        try {
            nav(main).navigate(R.id.offlineExamFragment);
            StartTest.idle(50);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertEquals(R.id.offlineExamFragment, nav(main).getCurrentDestination().getId());
        assertEquals(Collections.emptyList(), crashes);
    }

    @Test
    public void aWrongPickWhileMarkingFlagsItsOwnQuestion() throws IOException {
        String phone = "0911000107";
        StartTest.signIn(phone, "Abel Mekonnen", "12");
        MainActivity main = startMain();
        tapRow(openSubjects(main), FREE);
        tapRow(waitForList(main, () -> listIn(page(main, 0))), "2014");
        // "While answering": a wrong pick is marked at once.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        StartTest.idle(1);
        RecyclerView questions = waitForList(main, () -> listIn(current(main)));
        // getMultipleChoice exposes the fragment's adapter, whose selectedStates records the flag
        // for each position.
        QuizAdapter adapter = ((OnlineExamFragment) current(main)).getMultipleChoice();

        JsonArray exam = post(phone, "exams/new-exam", "subject", "1", "year", "2014").getAsJsonArray("data");
        int answer = exam.get(1).getAsJsonObject().get("answer").getAsInt();
        questions.scrollToPosition(1);
        StartTest.idle(1);
        RadioGroup options = questions.findViewHolderForAdapterPosition(1).itemView.findViewById(res("options", "id"));
        // answer % count + 1 moves to the next option and wraps around. With four options, an
        // answer of 2 gives 3 and an answer of 4 gives 1, so the pick is never the right one.
        options.check(answer % options.getChildCount() + 1);
        StartTest.idle(1);
        // Only the question that got the wrong pick, position 1, must be flagged.
        assertTrue(adapter.selectedStates.get(1, false));
    }

    /** A row the list reuses, after a passage or after another question, shows only its own question. */
    @Test
    public void aReusedRowShowsOnlyItsOwnQuestion() {
        // The first item has no question text and no options but carries a passage. The next two
        // are questions with four and three options.
        List<Object> items = Arrays.asList(
                new Quiz("p", "", 2, Collections.emptyList(), "Read the passage first.", -1),
                new Quiz("q1", "First question", 2, options(4), null, -1),
                new Quiz("q2", "Second question", 1, options(3), null, -1));
        RecyclerView list = new RecyclerView(new ContextThemeWrapper(StartTest.application(), R.style.Theme_Dortetra));
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));

        QuizAdapter online = new QuizAdapter(result -> Unit.INSTANCE, false);
        online.setItems(items);
        app.recycler.BaseViewHolder row = online.onCreateViewHolder(list, 0);
        online.onBindViewHolder(row, 0);
        // One holder is bound first to the passage and then to a question, and the question layout
        // must be visible again.
        online.onBindViewHolder(row, 2);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.question_layout).getVisibility());

        MultiItemAdapter offline = new MultiItemAdapter(2, result -> Unit.INSTANCE);
        offline.setItems(items);
        recycler.BaseViewHolder reused = offline.onCreateViewHolder(list, 0);
        offline.onBindViewHolder(reused, 0);
        offline.onBindViewHolder(reused, 1);
        // Binding the same holder through the passage, then four options, then three must leave
        // exactly three buttons, with nothing left over from the earlier binds.
        offline.onBindViewHolder(reused, 2);
        assertEquals(View.VISIBLE, reused.itemView.findViewById(R.id.question_layout).getVisibility());
        assertEquals(3, ((RadioGroup) reused.itemView.findViewById(R.id.options)).getChildCount());
    }

    private static List<QuizOptions> options(int count) {
        List<QuizOptions> options = new ArrayList<>();
        // Options are numbered from 1 up to count, the same range that answerAll's choices fall
        // in.
        for (int i = 1; i <= count; i++) {
            options.add(new QuizOptions(i, "Option " + i, false));
        }
        return options;
    }

    // ---- helpers ----

    /** A resource of the shared screens (the quiz's layouts and strings) by name. */
    static int res(String name, String type) {
        Context app = StartTest.application();
        // getIdentifier resolves the resource at run time by name and type, and it returns 0 when
        // no such resource exists.
        return app.getResources().getIdentifier(name, type, app.getPackageName());
    }

    static MainActivity startMain() {
        MainActivity main = (MainActivity) StartTest.start();
        // Idles for the app's first loads after the activity has started.
        StartTest.idle(50);
        return main;
    }

    static NavController nav(MainActivity main) {
        return main.navHost.getNavController();
    }

    static Fragment current(MainActivity main) {
        return main.navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The exam tab at position (ViewPager2's FragmentStateAdapter tags its pages "f" + item id). */
    static Fragment page(MainActivity main, int position) {
        // Returns null until the pager has created the page at that position.
        return current(main).getChildFragmentManager().findFragmentByTag("f" + position);
    }

    static RecyclerView listIn(Fragment fragment) {
        // Returns null while the fragment or its view is missing, so waitForList can poll before
        // the page exists.
        return fragment == null || fragment.getView() == null ? null : fragment.requireView().findViewById(R.id.recyclerView);
    }

    static RecyclerView openSubjects(MainActivity main) {
        nav(main).navigate(R.id.examSubjectsFragment);
        StartTest.idle(1);
        RecyclerView subjects = waitForList(main, () -> listIn(current(main)));
        waitFor(() -> textOf(subjects).contains(PAID));
        return subjects;
    }

    static RecyclerView waitForList(MainActivity main, Supplier<RecyclerView> list) {
        // The wait needs an adapter with items and at least one attached child, because tapRow and
        // textOf only see attached children.
        waitFor(() -> list.get() != null && list.get().getAdapter() != null && list.get().getAdapter().getItemCount() > 0
                && list.get().getChildCount() > 0);
        return list.get();
    }

    static void waitFor(Supplier<Boolean> condition) {
        // Up to 200 checks with idle(20) between them, then one final check that fails with "timed
        // out".
        for (int i = 0; i < 200 && !condition.get(); i++) {
            StartTest.idle(20);
        }
        assertTrue("timed out", condition.get());
    }

    static Dialog waitForDialog() {
        // Requiring the result_score view means that only the result dialog ends the wait, not
        // another dialog such as a progress dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(res("result_score", "id")) != null);
        return ShadowDialog.getLatestDialog();
    }

    static String textOf(View view) {
        StringBuilder text = new StringBuilder();
        if (view != null) {
            // A null view gives an empty string.
            StartTest.collectText(view, text);
        }
        return text.toString();
    }

    /** Clicks the first row of the list that shows the text. */
    static void tapRow(RecyclerView list, String text) {
        // Only attached children are searched, so a row scrolled out of view is not found. The
        // failure message lists the text that was visible.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (textOf(row).contains(text)) {
                row.performClick();
                StartTest.idle(1);
                return;
            }
        }
        throw new AssertionError("no row shows " + text + ": " + textOf(list));
    }

    /** Checks an option of each question: the right one (the server's answer) for the first right ones, else another. */
    static void answerAll(RecyclerView list, JsonArray exam, int right) {
        for (int q = 0; q < exam.size(); q++) {
            JsonObject question = exam.get(q).getAsJsonObject();
            int answer = question.get("answer").getAsInt();
            // Questions before index right get the server's answer, and the rest get the next
            // option with wrap-around, the same rotation that
            // aWrongPickWhileMarkingFlagsItsOwnQuestion uses.
            int chosen = q < right ? answer : (answer % question.getAsJsonArray("options").size()) + 1;
            list.scrollToPosition(q);
            StartTest.idle(1);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(q);
            assertNotNull(holder);
            RadioGroup options = holder.itemView.findViewById(res("options", "id"));
            // The option is found by a view id equal to its option number.
            RadioButton option = options.findViewById(chosen);
            assertNotNull("question " + q + " shows no option " + chosen, option);
            option.performClick();
            StartTest.idle(1);
        }
    }

    static void clickSubmit(RecyclerView list) {
        // The footer is the last adapter position, so it is scrolled into view before its holder
        // is looked up.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        StartTest.idle(1);
        RecyclerView.ViewHolder footer = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        assertNotNull(footer);
        footer.itemView.performClick();
        StartTest.idle(1);
    }

    /** A subscription the server approves: the pay request, then the test's own approval on the server. */
    static void subscribe(String phone) throws IOException {
        // A few bytes are Base64-encoded to fill the receipt_photo field of the payment request.
        String receipt = java.util.Base64.getEncoder().encodeToString(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        JsonObject pay = post(phone, "subscriptions/pay", "{\"plan\":\"Yearly\",\"payment_method\":\"1\","
                + "\"transaction_ref\":\"TX" + phone + "\",\"depositor_name\":\"Test\",\"receipt_photo\":\"" + receipt + "\"}");
        assertFalse(pay.toString(), pay.get("isError").getAsBoolean());
        // The stub server's approval returns how many payments it approved for the phone, which
        // must be exactly one.
        assertEquals(1, StartTest.server.approvePayments(phone));
    }

    /** A request with the user's saved token: form fields, or one JSON body. */
    static JsonObject post(String phone, String path, String... fields) throws IOException {
        RequestBody body;
        // A single argument is sent as a whole JSON body, and more arguments are read as name and
        // value pairs of a form.
        if (fields.length == 1) {
            body = RequestBody.create(fields[0], MediaType.get("application/json"));
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (int i = 0; i < fields.length; i += 2) {
                form.add(fields[i], fields[i + 1]);
            }
            body = form.build();
        }
        // The token is whatever the latest sign-in stored, so the request acts as that user.
        String token = new SecurePrefs(StartTest.application()).getString("token");
        Request request = new Request.Builder().url(StartTest.server.baseUrl() + path).header("token", token).post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
