/*
 * Drives CompetitionViewModel against an in-process StubServer through a whole competition: none
 * open, open with rules and questions, uploads from several phones, a repeated upload refused, and
 * winners once the competition closes. Each view-model call returns LiveData, which answer()
 * observes while pumping the main looper until a result other than Loading arrives. A fresh view
 * model is built for every call. Each signUp makes the following calls come from that phone's
 * account, so the order of sign-ups decides whose upload each one is.
 */
package com.dortetra.android.ui.competition

import android.os.Looper
import androidx.lifecycle.LiveData
import app.api.ApiService
import app.competition.support.CompetitionUploadCoroutine
import app.data.BundleFactory
import app.repository.CompetitionRepository
import app.repository.StubSession
import com.dortetra.android.data.local.model.Competition
import com.dortetra.android.data.local.model.CompetitionRules
import com.dortetra.android.data.local.model.QuizResult
import com.dortetra.android.data.remote.response.ApiResponseObject
import com.dortetra.android.data.remote.response.CompetitionResponse
import com.dortetra.android.data.remote.response.SingleResponse
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.data.remote.util.Status
import com.google.gson.Gson
import devicekeystore.AndroidKeyStoreStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The competition's view model shows what the server answers, from rules to winners. */
@RunWith(RobolectricTestRunner::class)
class CompetitionTest {
    private val server = StubServer.start(0)

    @After fun stop() = server.stop()

    /** Observes until the first answer after Loading. */
    private fun <T> LiveData<T>.answer(): T {
        var value: T? = null
        // Loading results are skipped, and the first Success or Error is kept; the cast assumes
        // that every LiveData here carries a Result.
        observeForever { if ((it as Result<*>).status != Status.Loading) value = it }
        // Waits at most ten seconds; after that the !! below throws, so the test fails instead of
        // hanging.
        val end = System.currentTimeMillis() + 10_000
        while (value == null && System.currentTimeMillis() < end) {
            // Idling the main looper delivers posted LiveData updates to the observer, and the
            // short sleep lets the HTTP call on other threads move on.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value!!
    }

    /** The same option for every question (option 2 is right for three of the seed's five). */
    private fun answers(viewModel: CompetitionViewModel, option: Int): List<QuizResult> {
        // The questions are fetched through the given view model, so the ids match the competition
        // that is open now.
        val competition = (viewModel.questions.answer().source as ApiResponseObject<*>).data as Competition
        // The option number becomes the string the server compares, for example 2 gives option2
        // for every question.
        return competition.questions.map { QuizResult(it.questionId, "option$option") }
    }

    private fun upload(viewModel: CompetitionViewModel, results: List<QuizResult>) =
        CompetitionUploadCoroutine(viewModel, BundleFactory.ofJson(Gson().toJson(results))).asLiveData().answer()

    @Test fun rulesQuestionsUploadAndWinnersComeFromTheServer() {
        AndroidKeyStoreStandIn.install()
        val session = StubSession(server, RuntimeEnvironment.getApplication())
        val api = session.retrofit().create(ApiService::class.java)
        val viewModel = { CompetitionViewModel(CompetitionRepository(api)) }

        session.signUp(api, "0911000101")
        val none = viewModel().competition.answer().source as CompetitionResponse
        // The first phone is signed up before any competition is open, so the server reports none
        // available.
        assertFalse(none.isAvailable)

        server.openCompetition()
        val rules = (viewModel().rules.answer().source as ApiResponseObject<*>).data as CompetitionRules
        assertTrue(rules.rules.startsWith("Answer every question"))
        val competition = (viewModel().questions.answer().source as ApiResponseObject<*>).data as Competition
        assertEquals(600_000L, competition.duration)
        assertEquals(5, competition.questions.size)

        // Three others take part; the last scores as the user will and ranks first on the tie.
        for ((i, phone) in listOf("0911000101", "0911000102", "0911000103").withIndex()) {
            if (i > 0) session.signUp(api, phone)
            // i runs 0, 1, 2: the first two phones answer option1 everywhere, and the third
            // answers option2, which scores 3/5, the same as the user below.
            assertFalse((upload(viewModel(), answers(viewModel(), if (i == 2) 2 else 1)).source as SingleResponse).isError)
        }
        session.signUp(api, "0911000100")
        val active = viewModel().competition.answer().source as CompetitionResponse
        assertTrue(active.isAvailable && !active.isCompleted)
        assertNull(active.winners)
        val reply = upload(viewModel(), answers(viewModel(), 2)).source as SingleResponse
        // 3/5 because option 2 is right for three of the five seeded questions.
        assertEquals("3/5", reply.content)
        val again = upload(viewModel(), answers(viewModel(), 2))
        // The same user's second upload is refused with an error instead of replacing the first
        // score.
        assertTrue((again.source as SingleResponse).isError)

        server.closeCompetition()
        val done = viewModel().competition.answer().source as CompetitionResponse
        assertTrue(done.isCompleted)
        // Ranks 1, 2 and 3 are the top three; the fourth entry repeats the second's id, so it is
        // the signed-in user again at rank 2, behind the third phone, which scored 3/5 earlier.
        assertEquals(listOf("1", "2", "3", "2"), done.winners!!.map { it.rank })
        assertEquals(done.winners!![1].id, done.winners!![3].id)
    }
}
