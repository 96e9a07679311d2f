/*
 * Tests the competition flow from end to end. Several other users are entered directly through the
 * server's HTTP API. The signed-in user then goes through the rules screen, answers every question
 * in the UI under the timer, submits, and checks the winners card after the stub server closes the
 * round. The post helper uses the token that the latest StartTest.signIn left in SecurePrefs, so
 * it always acts as whoever signed in last. That is why every takePart call must run before the
 * final sign-in. The Screens helpers locate lists, rows and destinations and poll for conditions.
 */
package com.dortetra.android

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.data.SecurePrefs
import com.dortetra.android.Screens.current
import com.dortetra.android.Screens.destination
import com.dortetra.android.Screens.list
import com.dortetra.android.Screens.navigate
import com.dortetra.android.Screens.row
import com.dortetra.android.Screens.textOf
import com.dortetra.android.Screens.waitFor
import com.dortetra.android.main.MainActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The competition screens from the app's start: the state and the rules from the server, agreeing,
 * answering against the clock, the upload, and the winners once the server ranks the entries.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CompetitionScreensTest {
    companion object {
        /**
         * Starts one stub server for the whole class and stops it after the last test.
         */
        @BeforeClass @JvmStatic fun startServer() = StartTest.startServer()
        @AfterClass @JvmStatic fun stopServer() = StartTest.stopServer()
    }

    /** A request with the signed-in user's token. */
    private fun post(path: String, json: String = "{}"): JsonObject {
        // The token belongs to the latest signIn, so each call acts as that user.
        val token = SecurePrefs(StartTest.application()).getString("token")
        val request = Request.Builder().url(StartTest.server.baseUrl() + path).header("token", token)
            .post(json.toRequestBody("application/json".toMediaType())).build()
        // use closes the response after its body has been read, and the parsed root is read as a
        // JSON object.
        OkHttpClient().newCall(request).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** Another user takes part, choosing the same option for every question. */
    private fun takePart(phone: String, option: Int) {
        StartTest.signIn(phone, "User $phone", "12")
        val answers = JsonArray()
        // The question ids come from the server's competition endpoint, so each entry answers
        // exactly the questions the open round holds.
        for (q in post("competition").getAsJsonObject("data").getAsJsonArray("questions")) {
            answers.add(JsonObject().apply {
                addProperty("question", q.asJsonObject.get("questionId").asString)
                // Every question gets the same value: option 1 gives "option1" throughout.
                addProperty("answer", "option$option")
            })
        }
        assertFalse(post("quiz/save-quiz", answers.toString()).get("isError").asBoolean)
    }

    private fun competitionList(main: MainActivity): RecyclerView {
        navigate(main, R.id.competitionFragment)
        return list { current(main).view }
    }

    private fun submit(questions: RecyclerView) {
        // The last adapter position is the submit footer. Scrolling to it first makes it laid out,
        // because findViewHolderForAdapterPosition returns null for rows that are not laid out.
        questions.scrollToPosition(questions.adapter!!.itemCount - 1)
        StartTest.idle(1)
        questions.findViewHolderForAdapterPosition(questions.adapter!!.itemCount - 1)!!.itemView.performClick()
        StartTest.idle(1)
    }

    private fun startCompetition(main: MainActivity): RecyclerView {
        row(competitionList(main), "Start").findViewById<View>(R.id.start_tv).performClick()
        StartTest.idle(1)
        assertEquals(R.id.competitionRulesFragment, destination(main))
        // The rules text comes from the server, so the test polls until it appears.
        waitFor { textOf(current(main).view).contains("Answer every question") }
        StartTest.show("competition_rules", main)
        // Start without agreeing: the rules must be agreed first.
        main.findViewById<View>(R.id.start_btn).performClick()
        assertEquals("Please agree the rules", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.competitionRulesFragment, destination(main))
        // Setting the checkbox directly marks the rules as agreed before the second click on the
        // start button.
        main.findViewById<CheckBox>(R.id.agree_chb).isChecked = true
        main.findViewById<View>(R.id.start_btn).performClick()
        StartTest.idle(1)
        assertEquals(R.id.startCompetitionFragment, destination(main))
        return list { current(main).view }
    }

    @Test fun theUserReadsTheRulesAnswersInTimeUploadsAndSeesTheWinners() {
        StartTest.server.openCompetition()
        takePart("0911000401", 1)
        takePart("0911000402", 1)
        takePart("0911000403", 2)
        StartTest.signIn("0911000404", "Meron Haile", "12")
        val main = Screens.startMain()

        val questions = startCompetition(main)
        val title = main.findViewById<TextView>(R.id.title_tv)
        // The remaining time over the server's ten minutes, floored to the second. The first tick
        // comes a frame after the start (Robolectric moves the clock 15 ms a frame, as a device's
        // clock moves before the timer's first message), so it reads 0:09:59, not 0:10:00.
        val shown = title.text.toString()
        assertTrue(shown, shown.matches(Regex("0:(10:00|09:5\\d)/0:10:00")))
        StartTest.show("competition_questions", main)

        // Submitting with a question unanswered is refused.
        submit(questions)
        // The expected message is looked up by name at run time, in the same way ExamTest.res
        // does.
        assertEquals(main.getString(main.resources.getIdentifier("answer_all", "string", main.packageName)), ShadowToast.getTextOfLatestToast())

        // The final item is the submit footer, so count covers only the questions.
        val count = questions.adapter!!.itemCount - 1
        for (position in 0 until count) {
            questions.scrollToPosition(position)
            StartTest.idle(1)
            val options = questions.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<RadioGroup>(R.id.options_rg)
            // A recycled row shows only its own question's four options.
            assertEquals(4, options.childCount)
            // RadioGroup.check takes a view id, so this checks the button with id 2 in every
            // question: the same option the entrant signed in as 0911000403 chose.
            options.check(2)
        }
        submit(questions)
        // Completion is confirmed from the server's side, and then the test waits for the progress
        // dialog to close before pressing back.
        waitFor { post("competition").get("isCompleted").asBoolean }
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == false }

        // Leaving asks first.
        main.onBackPressedDispatcher.onBackPressed()
        StartTest.idle(1)
        // Back opens a confirmation dialog, and its positive button returns to the rules screen.
        val exit = ShadowDialog.getLatestDialog() as AlertDialog
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { destination(main) == R.id.competitionRulesFragment }

        // The server ranks the entries when the round closes: the user ties with the third
        // entrant, who came first.
        StartTest.server.closeCompetition()
        val home = competitionList(main)
        waitFor { textOf(home).contains("Meron Haile") }
        StartTest.show("competition_winners", main)
        val card = textOf(home)
        // The earlier entrant who shares the signed-in user's answers is listed above the user,
        // and an option-1 entrant still appears on the card.
        assertTrue(card, card.indexOf("User 0911000403") < card.indexOf("Meron Haile"))
        assertTrue(card, card.contains("User 0911000401"))
    }

    @Test fun theClockRunsOutAtTheServersDuration() {
        StartTest.server.openCompetition()
        StartTest.signIn("0911000405", "Dawit Bekele", "11")
        val main = Screens.startMain()
        startCompetition(main)
        // Advancing the main looper's clock by the full ten minutes runs the timer out without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        assertEquals("Finished", main.findViewById<TextView>(R.id.title_tv).text.toString())
    }
}
