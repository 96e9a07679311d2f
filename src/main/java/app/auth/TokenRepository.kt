/*
 * An OkHttp interceptor that reads the token from secure prefs on every request, so a token saved
 * later applies to the next call without rebuilding the client.
 */
package app.auth

import android.content.Context
import app.core.ContextHolder
import auth.AuthManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the saved session token as header "token" with every request, once there is one; a 401
 * then lets TokenInterceptor refresh it.
 */
class TokenRepository(
    @JvmField val contextHolder: ContextHolder,
    @JvmField val authManager: AuthManager,
    @JvmField val context: Context
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = authManager.securePrefs.getString("token")
        val request = chain.request()
        // An empty token sends the request unchanged; header() replaces any "token" header already
        // on it.
        if (token.isEmpty()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("token", token).build())
    }
}
