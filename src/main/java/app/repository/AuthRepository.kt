package app.repository

import app.api.AuthRefreshService
import app.core.DeviceSecurityChecker
import app.data.SecurePrefs
import auth.AuthManager

/**
 * What TokenInterceptor needs to renew the session: the refresh call (its own client, with no
 * authenticator), the login store, the device id and the saved token.
 */
class AuthRepository(
    @JvmField val refreshService: AuthRefreshService,
    @JvmField val loginStore: AuthManager,
    @JvmField val prefs: SecurePrefs,
    @JvmField val deviceInfo: DeviceSecurityChecker
) {
    /** The token saved last, or null when none is saved. */
    val cachedToken: String?
        get() = prefs.getString("token").ifEmpty { null }
}
