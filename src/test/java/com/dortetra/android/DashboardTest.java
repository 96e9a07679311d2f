/*
 * Compares the dashboard with figures the stub server computes itself. takeQuiz saves a quiz
 * through UserCalls as the signed-in user, and serversDashboard reads the server's own numbers.
 * The screen test then checks the display against them on first open, after a pull to refresh, and
 * again with the server stopped. The adapter test builds a ResultsAdapter outside any screen to
 * check that a reused row's progress colour follows each subject's score. Because the offline part
 * stops the shared server, the class teardown tolerates finding it already stopped.
 */
package com.dortetra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.ContextThemeWrapper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dortetra.android.data.local.model.SubjectReport;
import com.dortetra.android.main.MainActivity;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;

import app.ui.results.ResultsAdapter;
import recycler.BaseViewHolder;

/**
 * The dashboard from the drawer: the completed quizzes, average score and per-subject report the server computed
 * from the user's results, kept in the database and shown from it when the server cannot be reached; pull to
 * refresh loads the server's numbers again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DashboardTest {

    @BeforeClass
    public static void startServer() {
        StartTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        try {
            // The exception is ignored because the last test may already have stopped the server.
            StartTest.stopServer();
        } catch (RuntimeException alreadyStopped) {
            // The offline case stopped it.
        }
    }

    /** A Biology quiz of two questions, the first answered right and the second wrong. */
    static void takeQuiz() throws Exception {
        // Each question in the server's new quiz carries its right answer, which lets the test
        // choose right and wrong options on purpose.
        JsonArray questions = JsonParser.parseString(UserCalls.post("quiz/new-quiz",
                "{\"subject\":\"Biology\",\"numberOfQuestions\":\"2\"}")).getAsJsonObject().getAsJsonArray("data");
        JsonArray results = new JsonArray();
        for (int i = 0; i < questions.size(); i++) {
            JsonObject question = questions.get(i).getAsJsonObject();
            int answer = question.get("answer").getAsInt();
            JsonObject result = new JsonObject();
            result.addProperty("question", question.get("question_id").getAsString());
            // The first question gets its right option. Later ones get option 2 when the answer is
            // 1, and option 1 otherwise, which never matches: answer 3 gives "option1". With two
            // questions this makes one right out of two, which is 50 percent.
            result.addProperty("answer", "option" + (i == 0 ? answer : answer == 1 ? 2 : 1));
            results.add(result);
        }
        JsonObject quiz = new JsonObject();
        quiz.addProperty("subject", "Biology");
        quiz.addProperty("numberOfQuestions", "2");
        quiz.add("results", results);
        UserCalls.post("quiz/save-quiz", quiz.toString());
    }

    static JsonObject serversDashboard() throws Exception {
        return JsonParser.parseString(UserCalls.post("dashboard", "{}")).getAsJsonObject().getAsJsonObject("data");
    }

    static String text(MainActivity main, int position, int id) {
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so only
        // laid-out rows can be read. Position 0 holds the summary and position 1 the first
        // subject.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void aSubjectRowReusedForAPassingScoreIsNotRed() {
        RecyclerView list = new RecyclerView(new ContextThemeWrapper(StartTest.application(), R.style.Theme_Dortetra));
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        ResultsAdapter adapter = new ResultsAdapter(1, Arrays.asList(
                new SubjectReport("1", "Physics", 2, 25.0), new SubjectReport("2", "Biology", 3, 75.0)));
        // One holder is bound twice, as the list does when it reuses a row. The first bind is
        // Physics at 25.0, which paints the indicator red. The second is Biology at 75.0, which
        // must replace the red.
        BaseViewHolder row = adapter.onCreateViewHolder(list, 0);
        CircularProgressIndicator indicator = row.itemView.findViewById(R.id.progress_indicator);
        adapter.onBindViewHolder(row, 0);
        int red = list.getContext().getColor(R.color.red);
        assertEquals(red, indicator.getIndicatorColor()[0]);
        adapter.onBindViewHolder(row, 1);
        assertNotEquals(red, indicator.getIndicatorColor()[0]);
    }

    @Test
    public void theDashboardShowsTheServersNumbersAndKeepsThemOffline() throws Exception {
        StartTest.signIn("0911000061", "Kalkidan Assefa", "12");
        takeQuiz();
        JsonObject expected = serversDashboard();

        MainActivity main = NotificationsTest.openFromDrawer(R.id.dashboardFragment);
        assertEquals(R.id.dashboardFragment, HomeTest.destination(main));
        assertEquals("1", text(main, 0, R.id.completed_quizzes));
        // This follows from takeQuiz: one right answer out of two.
        assertEquals(50, expected.get("average_score").getAsInt());
        assertEquals(expected.get("average_score").getAsInt() + "%", text(main, 0, R.id.average_score));
        assertEquals("Biology", text(main, 1, R.id.subject));
        assertEquals("Quizzes 1", text(main, 1, R.id.quizzes));
        StartTest.show("dashboard", main);

        // Pull to refresh after another quiz: the server's new count replaces the old one.
        takeQuiz();
        SwipeRefreshLayout refresh = main.findViewById(R.id.refresh);
        // SwipeRefreshLayout has no getter for its listener, so reflection reads the private
        // mListener field to run the same callback a pull would run.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // Polls up to 100 times, idling 50 between checks, until the refreshed count shows.
        for (int i = 0; i < 100 && !text(main, 0, R.id.completed_quizzes).equals("2"); i++) {
            StartTest.idle(50);
        }
        assertEquals("2", text(main, 0, R.id.completed_quizzes));

        // With the server gone, the dashboard comes from the database.
        StartTest.server.stop();
        // With the server stopped, a newly opened activity can only show the numbers that the
        // earlier loads left on the device.
        MainActivity offline = NotificationsTest.openFromDrawer(R.id.dashboardFragment);
        assertEquals("2", text(offline, 0, R.id.completed_quizzes));
        assertEquals("Quizzes 2", text(offline, 1, R.id.quizzes));
    }
}
