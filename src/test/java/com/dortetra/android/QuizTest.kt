/*
 * Runs the quiz flow of MainActivity under Robolectric against a stub server that StartTest runs
 * once for the class, using ExamTest's helpers to navigate, wait for lists and tap rows. The
 * answers map is read lazily from the seed file under stubs and lets answer() pick the right or a
 * wrong option for each question by its text. That makes the score known in advance: seven right
 * out of ten comes back as 70.0%. The failure tests skip the picker flow and open screens straight
 * through the nav controller, with hand-made arguments from quizArguments.
 */
package com.dortetra.android

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.suggestion.SuggestionObserver
import com.dortetra.android.data.local.model.Suggestion
import com.dortetra.android.data.remote.response.ApiResponse
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.ui.suggestion.SuggestionFragment
import com.dortetra.android.ui.suggestion.searchResult
import com.google.android.material.navigation.NavigationView
import app.data.SecurePrefs
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The quiz from the app's start against the replacement server: the subject picked in the
 * suggestion screen, the count from the dialog, ten questions, the server's score, the detail and
 * the history; and the checks on the way (no subject, logged out, unanswered question, server error).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class QuizTest {
    @Test
    fun aTenQuestionQuizIsScoredByTheServerThenShownInDetailAndHistory() {
        StartTest.signIn("0911000301", "Quiz Taker", "12")
        // The quizzes from the drawer: a new user's empty history offers to start one.
        val main = ExamTest.startMain()
        // performIdentifierAction runs the drawer item's selection as a tap would, without opening
        // the drawer.
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.quizListingFragment, 0)
        StartTest.idle(1)
        assertEquals(R.id.quizListingFragment, ExamTest.nav(main).currentDestination!!.id)
        // The ?. and == true let the poll go on while the empty-history prompt does not exist yet.
        ExamTest.waitFor { main.findViewById<View>(R.id.start_new_quiz)?.isShown == true }
        main.findViewById<View>(R.id.start_new_quiz).performClick()
        StartTest.idle(1)
        assertEquals(R.id.startQuizFragment, ExamTest.nav(main).currentDestination!!.id)
        var form = ExamTest.current(main).requireView()

        // The subject is picked in the suggestion screen and handed back to the subject field.
        form.findViewById<View>(R.id.subject).performClick()
        StartTest.idle(1)
        assertEquals(R.id.suggestionFragment, ExamTest.nav(main).currentDestination!!.id)
        // waitForList retries the lambda; view?. covers the suggestion screen not having a view
        // yet.
        val suggestions = ExamTest.waitForList(main) { ExamTest.current(main).view?.findViewById(R.id.result_list) }
        ExamTest.waitFor { ExamTest.textOf(suggestions).contains("Biology") }
        ExamTest.tapRow(suggestions, "Biology")
        // Both the destination and a view are awaited because the start form is rebuilt on return,
        // which is why form is looked up again below.
        ExamTest.waitFor { ExamTest.nav(main).currentDestination!!.id == R.id.startQuizFragment && ExamTest.current(main).view != null }
        form = ExamTest.current(main).requireView()
        assertEquals("Biology", form.findViewById<TextView>(R.id.subject).text.toString())

        // The count is picked in the dialog and goes into the count field.
        form.findViewById<View>(R.id.number).performClick()
        StartTest.idle(1)
        // The count picker is a dialog with its own list, read from the newest dialog. Its rows
        // are awaited before the tap.
        val counts = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.dialogRecyclerView)
        ExamTest.waitFor { counts.childCount > 0 }
        ExamTest.tapRow(counts, "10 questions")
        assertEquals("10 questions", form.findViewById<TextView>(R.id.number).text.toString())
        // Checked again to show that picking the count did not clear the subject.
        assertEquals("Biology", form.findViewById<TextView>(R.id.subject).text.toString())
        StartTest.show("quiz_start", main)

        form.findViewById<View>(R.id.start_quiz).performClick()
        StartTest.idle(1)
        assertEquals(R.id.quizFragment, ExamTest.nav(main).currentDestination!!.id)
        val questions = ExamTest.waitForList(main) { ExamTest.listIn(ExamTest.current(main)) }
        // Ten questions and the submit button.
        assertEquals(11, questions.adapter!!.itemCount)

        // Seven right answers and three wrong ones: the server makes it 70%.
        answer(questions, 10, 7)
        StartTest.show("quiz_questions", main)
        ExamTest.clickSubmit(questions)
        val result = ExamTest.waitForDialog()
        // The score and the count of correct answers come from the server's result and are shown
        // in a dialog.
        assertEquals("70.0%", result.findViewById<TextView>(R.id.result_score).text.toString())
        assertEquals("7 of 10 answers correct", result.findViewById<TextView>(R.id.result_correct).text.toString())
        StartTest.show("quiz_result", main)

        // Its button opens the detail: the summary, then each question numbered from 1.
        result.findViewById<View>(R.id.result_details).performClick()
        StartTest.idle(1)
        assertEquals(R.id.quizDetailFragment, ExamTest.nav(main).currentDestination!!.id)
        val detail = ExamTest.waitForList(main) { ExamTest.listIn(ExamTest.current(main)) }
        // Thirteen rows: three come ahead of the questions, so question 1 sits at position 3,
        // followed by the ten questions (3 + 10 = 13).
        assertEquals(13, detail.adapter!!.itemCount)
        assertTrue(ExamTest.textOf(detail).contains("Quiz summary"))
        assertTrue(ExamTest.textOf(detail).contains("70.0%"))
        // Scrolled and idled first so position 3 has a bound holder; otherwise
        // findViewHolderForAdapterPosition returns null and !! throws.
        detail.scrollToPosition(3)
        StartTest.idle(1)
        assertEquals("1.", detail.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<TextView>(R.id.number).text.toString())
        StartTest.show("quiz_detail", main)

        // The history lists it.
        ExamTest.nav(main).navigate(R.id.quizListingFragment)
        StartTest.idle(1)
        val history = ExamTest.waitForList(main) { ExamTest.listIn(ExamTest.current(main)) }
        // The listing is opened again and polled until the new Biology entry arrives.
        ExamTest.waitFor { ExamTest.textOf(history).contains("Biology") }
        assertTrue(ExamTest.textOf(history).contains("70.0%"))
        StartTest.show("quiz_history", main)
    }

    @Test
    fun aSearchWithResultsAfterAnEmptyOneShowsOnlyTheResults() {
        StartTest.signIn("0911000306", "Quiz Taker", "12")
        val main = ExamTest.startMain()
        // Opened directly with type Subject to reach the suggestion list without going through the
        // quiz form.
        ExamTest.nav(main).navigate(R.id.suggestionFragment, Bundle().apply { putString("type", "Subject") })
        StartTest.idle(1)
        val suggestions = ExamTest.waitForList(main) { ExamTest.current(main).view?.findViewById(R.id.result_list) }
        ExamTest.waitFor { ExamTest.textOf(suggestions).contains("Biology") }
        val fragment = ExamTest.current(main) as SuggestionFragment
        // The live search result is kept so it can be replayed after the empty one.
        val found = fragment.viewModel.value.searchResult.value
        val noResult = fragment.requireView().findViewById<View>(R.id.no_result)

        // The observer is called by hand, first with a successful but empty response, which shows
        // the no-result view, then with the saved results, which must hide it again. The order is
        // the point of the test.
        SuggestionObserver(fragment, 0)(Result.success(ApiResponse(false, "", emptyList<Suggestion>())))
        assertEquals(View.VISIBLE, noResult.visibility)
        SuggestionObserver(fragment, 0)(found)
        assertEquals(View.GONE, noResult.visibility)
    }

    @Test
    fun startingWithoutASubjectAsksForOne() {
        StartTest.signIn("0911000302", "Quiz Taker", "12")
        val main = ExamTest.startMain()
        ExamTest.nav(main).navigate(R.id.startQuizFragment)
        StartTest.idle(1)
        val form = ExamTest.current(main).requireView()
        // No subject is set, so the click sets the field's error and the form stays on screen.
        form.findViewById<View>(R.id.start_quiz).performClick()
        StartTest.idle(1)
        assertEquals("Select subject", form.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.layout_subject).error.toString())
        assertEquals(R.id.startQuizFragment, ExamTest.nav(main).currentDestination!!.id)
    }

    @Test
    fun aLoggedOutUserIsAskedToLogIn() {
        StartTest.signIn("0911000303", "Quiz Taker", "12")
        val main = ExamTest.startMain()
        ExamTest.nav(main).navigate(R.id.startQuizFragment)
        StartTest.idle(1)
        val form = ExamTest.current(main).requireView()
        // The fields are filled directly instead of through the pickers. isLoggedIn is cleared
        // only after the start, so only the quiz start sees the user as logged out.
        form.findViewById<TextView>(R.id.subject).text = "Biology"
        form.findViewById<TextView>(R.id.number).text = "10 questions"
        SecurePrefs(StartTest.application()).putBoolean("isLoggedIn", false)
        form.findViewById<View>(R.id.start_quiz).performClick()
        StartTest.idle(1)
        // The prompt is checked only as some dialog that is showing; its content is not read.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(R.id.startQuizFragment, ExamTest.nav(main).currentDestination!!.id)
    }

    @Test
    fun anUnansweredQuestionStopsTheSubmit() {
        StartTest.signIn("0911000304", "Quiz Taker", "12")
        val main = ExamTest.startMain()
        // Nine rows means eight questions plus the submit row, counted as in the ten-question
        // case. Answering seven, all correctly, leaves the eighth blank.
        val questions = openQuiz(main, "2")
        assertEquals(9, questions.adapter!!.itemCount)
        answer(questions, 7, 7)
        ExamTest.clickSubmit(questions)
        assertEquals("Please answer all the questions", ShadowToast.getTextOfLatestToast())
        // No result dialog is shown: if one were, its score view would be found. The ?. lets a
        // missing latest dialog pass.
        assertFalse(ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.result_score) != null)
    }

    @Test
    fun aServerErrorShowsTheErrorViewAndRetryAsksAgain() {
        StartTest.signIn("0911000305", "Quiz Taker", "12")
        val main = ExamTest.startMain()
        // Subject 99 goes in through a hand-made quiz argument. The server answers with an error
        // that the app shows both as a toast and in its error view.
        ExamTest.nav(main).navigate(R.id.quizFragment, quizArguments("99"))
        StartTest.idle(1)
        val error = ExamTest.current(main).requireView().findViewById<View>(R.id.error)
        ExamTest.waitFor { error.visibility == View.VISIBLE }
        assertEquals("Unknown subject 99", ShadowToast.getTextOfLatestToast())
        // The toast count before the retry. The wait passes only once exactly one more toast has
        // shown and the error view is visible again.
        val shown = ShadowToast.shownToastCount()
        error.findViewById<View>(R.id.retry_button).performClick()
        ExamTest.waitFor { ShadowToast.shownToastCount() == shown + 1 && error.visibility == View.VISIBLE }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StartTest.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = StartTest.stopServer()

        /** The right option of each seed question, by its text. */
        private val answers: Map<String, Int> by lazy {
            // Maps each seed question's text to its right option. It is read once, on first use,
            // relative to the test's working directory. A repeated text keeps its last answer, and
            // a question missing from the file makes getValue throw in answer().
            JsonParser.parseString(File("stubs/seed/seed.json").readText()).asJsonObject.getAsJsonArray("questions")
                .associate { it.asJsonObject.get("text").asString to it.asJsonObject.get("answer").asInt }
        }

        fun quizArguments(subjectId: String) = Bundle().apply {
            // A JSON string holding the subject id, a name built from it and a count of "10" given
            // as a string; for "99" the name is "Subject 99".
            putString("quiz", "{\"subjectId\":\"$subjectId\",\"subject\":\"Subject $subjectId\",\"numberOfQuestions\":\"10\"}")
        }

        fun openQuiz(main: com.dortetra.android.main.MainActivity, subjectId: String): RecyclerView {
            ExamTest.nav(main).navigate(R.id.quizFragment, quizArguments(subjectId))
            StartTest.idle(1)
            return ExamTest.waitForList(main) { ExamTest.listIn(ExamTest.current(main)) }
        }

        /** Answers the first [count] questions, the first [right] of them with the right option. */
        fun answer(list: RecyclerView, count: Int, right: Int) {
            for (position in 0 until count) {
                // Each row is scrolled to and idled so its holder is bound before its question
                // text is read.
                list.scrollToPosition(position)
                StartTest.idle(1)
                val row = list.findViewHolderForAdapterPosition(position)!!.itemView
                val answer = answers.getValue(row.findViewById<TextView>(R.id.question).text.toString())
                val options = row.findViewById<RadioGroup>(R.id.options)
                // The seed's answer number is used as the radio button id to check. A wrong pick
                // takes the next number and wraps: with four options, 2 gives 2 % 4 + 1 = 3 and 4
                // gives 4 % 4 + 1 = 1. For answers from 1 to childCount, the wrong pick therefore
                // never equals the right one when there are at least two options.
                options.check(if (position < right) answer else answer % options.childCount + 1)
                StartTest.idle(1)
            }
        }
    }
}
