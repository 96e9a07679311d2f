/*
 * Drives repository calls against a JDK HttpServer on a free local port. reply registers a canned
 * status and body for a path and records every path it serves, and api builds a plain Gson
 * Retrofit client with no interceptors. The tests cover a parsed success, a server error, an
 * unparseable body, a refused connection, and a suggestion type that picks its endpoint.
 */
package app.repository

import app.api.ApiService
import com.dortetra.android.data.local.model.PaymentMethods
import com.dortetra.android.data.local.model.Suggestion
import com.dortetra.android.data.remote.response.ApiResponse
import com.dortetra.android.data.remote.util.Status
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetSocketAddress

/** The one call wrapper (BaseRepository.safeApiCall) as the repositories use it. */
@RunWith(RobolectricTestRunner::class)
class CallWrapperTest {
    private lateinit var server: HttpServer
    /**
     * Only requests that reach a registered handler are recorded; unregistered paths get
     * HttpServer's own 404 and leave no entry.
     */
    private val paths = mutableListOf<String>()

    private fun reply(path: String, status: Int, body: String) = server.createContext(path) { ex ->
        paths += ex.requestURI.path
        val bytes = body.toByteArray()
        // -1 tells HttpServer that no body follows, while 0 would mean chunked length. So an empty
        // body sends -1, and a 5-byte body sends 5.
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun api(base: String = "http://127.0.0.1:${server.address.port}/"): ApiService =
        Retrofit.Builder().baseUrl(base).addConverterFactory(GsonConverterFactory.create()).build()
            .create(ApiService::class.java)

    @Before fun start() {
        // Port 0 lets the system pick a free port, which is read back later from server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.start()
    }

    @After fun stop() = server.stop(0)

    @Test fun twoHundredGivesSuccessWithTheBody() = runBlocking {
        reply("/subscriptions/payment-methods", 200,
            """{"isError":false,"message":"","data":[{"id":"1","name":"Bank","image":"","accountName":"A","accountNumber":"9"}]}""")
        val result = PaymentRepository(api()).getPayment()
        assertEquals(Status.Success, result.status)
        assertEquals("Bank", (result.source as ApiResponse<PaymentMethods>).data[0].name)
    }

    @Test fun non2xxGivesErrorWithAMessage() = runBlocking {
        reply("/subscriptions/pricing", 500, "")
        val result = PaymentRepository(api()).getPricing()
        assertEquals(Status.Error, result.status)
        assertNull(result.source)
        assertNotNull(result.message)
    }

    @Test fun thrownErrorsGiveError() = runBlocking {
        // A 200 whose body is not JSON makes the converter throw, and that must still come back as
        // Error.
        reply("/competition", 200, "not json")
        assertEquals(Status.Error, CompetitionRepository(api()).fetchCompetition().status)
        // The port is kept before stopping, so the next client aims at an address where nothing
        // listens and the connection is refused.
        val port = server.address.port
        server.stop(0)
        val refused = CompetitionRepository(api("http://127.0.0.1:$port/")).fetchCompetitionFallback()
        assertEquals(Status.Error, refused.status)
        assertNotNull(refused.message)
    }

    @Test fun suggestionTypesPickTheirList() = runBlocking {
        reply("/suggestions/grades", 200, """{"isError":false,"message":"","data":[{"id":"9","name":"Grade 9","number":"9"}]}""")
        val repository = SuggestionRepository(api())
        val grades = repository.suggestion("", "Grade")
        assertEquals("Grade 9", (grades.source as ApiResponse<Suggestion>).data[0].name)
        // Region has no reply registered, so it comes back as Error, and paths shows that only the
        // grades request reached a handler.
        assertEquals(Status.Error, repository.suggestion("", "Region").status)
        assertEquals(listOf("/suggestions/grades"), paths)
    }
}
