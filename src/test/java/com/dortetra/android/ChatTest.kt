/*
 * Drives the chat screen of MainActivity against the stub server that StartTest starts once for
 * the class, using ExamTest's navigation and polling helpers. Each test signs in a fresh phone
 * number, opens the chat destination, types into the question field and clicks send, then reads
 * the bubble texts back out of the RecyclerView. The unreachable-server test stops the shared
 * server and restarts it on the same port in its finally block, because later tests read
 * StartTest.server for their base URL.
 */
package com.dortetra.android

import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/**
 * The assistant from the app's start against the replacement server: two questions and a reply
 * to each; empty input; a server that cannot be reached, with and without a connection.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ChatTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StartTest.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = StartTest.stopServer()
    }

    @Test
    fun twoQuestionsGetAReplyEach() {
        val chat = openChat("0911000401")
        ask(chat, "Which organelle is the site of aerobic respiration?")
        // Each question adds two bubbles, the user's and then the reply, so the count reaches two
        // after the first question and four after the second.
        ExamTest.waitFor { texts(chat).size == 2 }
        ask(chat, "How many chambers does the human heart have?")
        ExamTest.waitFor { texts(chat).size == 4 }
        assertEquals(
            listOf(
                "Which organelle is the site of aerobic respiration?",
                "\"Which organelle is the site of aerobic respiration?\": the answer is Mitochondrion (Biology, 2014).",
                "How many chambers does the human heart have?",
                "\"How many chambers does the human heart have?\": the answer is Four (Biology, 2015)."
            ),
            texts(chat)
        )
        // The input field is cleared once a question has been sent.
        assertEquals("", chat.findViewById<EditText>(R.id.question_edt).text.toString())
    }

    @Test
    fun emptyInputIsNotSent() {
        val chat = openChat("0911000402")
        ask(chat, "   ")
        assertEquals("Please make some input", ShadowToast.getTextOfLatestToast())
        // Whitespace-only input counts as empty, so only the toast appears and the adapter keeps
        // zero items.
        assertEquals(0, chat.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun aServerThatCannotBeReachedSaysSoOnlineAndOffline() {
        val chat = openChat("0911000403")
        // The server goes away; it comes back on the same port for the tests after this one.
        val port = java.net.URI(StartTest.server.baseUrl()).port
        StartTest.server.stop()
        try {
            ask(chat, "What is the basic unit of heredity?")
            ExamTest.waitFor { texts(chat).size == 2 }
            // With a connection still reported, the failed call gives the generic error bubble.
            assertEquals("something went wrong, please try again later", texts(chat)[1])

            val connectivity = StartTest.application().getSystemService(ConnectivityManager::class.java)
            // Clearing the active NetworkInfo on the ConnectivityManager shadow makes the same
            // failure report the missing connection instead.
            shadowOf(connectivity).setActiveNetworkInfo(null)
            ask(chat, "What is the basic unit of heredity?")
            ExamTest.waitFor { texts(chat).size == 4 }
            assertEquals("There is no internet connection, please check your connection", texts(chat)[3])
        } finally {
            StartTest.server = StubServer.start(port)
        }
    }

    private fun openChat(phone: String): View {
        StartTest.signIn(phone, "Chat User", "12")
        val main = ExamTest.startMain()
        ExamTest.nav(main).navigate(R.id.chatFragment)
        StartTest.idle(1)
        return ExamTest.current(main).requireView()
    }

    private fun ask(chat: View, question: String) {
        chat.findViewById<EditText>(R.id.question_edt).setText(question)
        chat.findViewById<View>(R.id.send_btn).performClick()
        StartTest.idle(1)
    }

    /** The texts of the chat's bubbles, top to bottom (the "Processing ..." row has none). */
    private fun texts(chat: View): List<String> {
        val list = chat.findViewById<RecyclerView>(R.id.recyclerView)
        // Measuring and laying out by hand at 720 by 20000 px makes the RecyclerView attach a
        // child for every row, so childCount covers the whole conversation. 720 px is the
        // configured 360dp at xhdpi's factor of 2.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 20000)
        // mapNotNull drops rows without a text_tv view.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.text_tv)?.text?.toString() }
    }
}
