/*
 * Wires a client to StubServer as the app does. One SecurePrefs and one TokenRepository header
 * interceptor are shared by every Retrofit it builds, so the login that signUp saves is what later
 * requests send. signUp runs the two-step sign-up and stores the resulting login.
 */
package app.repository

import android.content.Context
import app.api.ApiService
import app.auth.TokenRepository
import app.core.ContextHolder
import app.data.SecurePrefs
import app.params.ParamsBuilder
import app.util.toRequestBody
import auth.AuthManager
import com.dortetra.android.data.remote.util.Status
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer

/** A client of the replacement server wired as the DI wires it, and a user signed up through it. */
class StubSession(private val server: StubServer, private val context: Context) {
    val prefs = SecurePrefs(context)
    val header = TokenRepository(ContextHolder(context), AuthManager(prefs), context)

    fun retrofit(authenticator: Authenticator? = null): Retrofit {
        val client = OkHttpClient.Builder().addInterceptor(header)
        // The authenticator is added only when one is given, so a refresh client can be built
        // without it.
        if (authenticator != null) client.authenticator(authenticator)
        return Retrofit.Builder().baseUrl(server.baseUrl()).client(client.build())
            .addConverterFactory(GsonConverterFactory.create()).build()
    }

    /** Signs up and verifies the code through AccountRepository, then saves the login. */
    fun signUp(api: ApiService, phone: String) = runBlocking {
        val account = AccountRepository(api)
        val fields = ParamsBuilder().apply {
            put("phone", phone); put("name", "Abebe"); put("device", "d1")
            put("device_info", StubServer.deviceInfo(false)); put("fb_token", "fb1")
        }
        // The first request must succeed before there is a code to read back from the server.
        assertEquals(Status.Success, SignUpAsync(account, fields.toRequestBody()).execute().status)
        // The same fields are reused, so the verify request carries the same phone and device plus
        // the code.
        fields["otpcode"] = server.lastCode(phone)
        AuthManager(prefs).saveLogin(AuthSubmit("sign_up", account, fields.toRequestBody()).execute().body()!!)
    }
}
