/*
 * Checks the authenticator path end to end against StubServer. api builds the two clients. A
 * signed-up session's tokens are expired on the server, and a pricing call must still succeed with
 * a new token saved. A token the server never issued must end as an error, with the user logged
 * out.
 */
package app.auth

import app.api.ApiService
import app.api.AuthRefreshService
import app.core.DeviceSecurityChecker
import app.repository.AuthRepository
import app.repository.PaymentRepository
import app.repository.StubSession
import auth.AuthManager
import com.dortetra.android.data.remote.util.Status
import devicekeystore.AndroidKeyStoreStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** A 401 makes TokenInterceptor renew the session through AuthRefreshService and retry. */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own server, stopped in
     * stop.
     */
    private val server = StubServer.start(0)

    @After fun stop() = server.stop()

    // As the DI wires it: the refresh client has only the header interceptor, the API client also
    // TokenInterceptor as its authenticator.
    private fun api(session: StubSession): ApiService {
        val prefs = session.prefs
        val refresh = session.retrofit().create(AuthRefreshService::class.java)
        val context = RuntimeEnvironment.getApplication()
        // Renewal calls go through the refresh client, which has no authenticator, so a 401 there
        // cannot loop back into TokenInterceptor.
        val auth = AuthRepository(refresh, AuthManager(prefs), prefs, DeviceSecurityChecker(prefs, context))
        return session.retrofit(TokenInterceptor(auth)).create(ApiService::class.java)
    }

    @Test fun expiredTokenIsRenewedAndTheCallRetried() = runBlocking {
        AndroidKeyStoreStandIn.install()
        val session = StubSession(server, RuntimeEnvironment.getApplication())
        val api = api(session)
        session.signUp(api, "0911000001")
        val first = session.prefs.getString("token")
        // The server now refuses the token read above, so the pricing call meets it first.
        server.expireTokens("0911000001")

        assertEquals(Status.Success, PaymentRepository(api).getPricing().status)
        assertNotEquals(first, session.prefs.getString("token"))
    }

    @Test fun aRefusedRefreshIsNotRetried() = runBlocking {
        AndroidKeyStoreStandIn.install()
        val session = StubSession(server, RuntimeEnvironment.getApplication())
        // A token the server never issued, with no sign-up before it, so renewal has nothing valid
        // to start from.
        session.prefs.putString("token", "never-issued")

        assertEquals(Status.Error, PaymentRepository(api(session)).getPricing().status)
        assertFalse(AuthManager(session.prefs).isLoggedIn)
    }
}
