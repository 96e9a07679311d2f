package app.repository

import app.api.ApiService
import app.core.DeviceSecurityChecker
import app.data.SecurePrefs
import auth.AuthManager
import util.NetworkUtil

/**
 * Session refresh and the home notice at start (MainViewModel, ProfileViewModel): the requests are
 * in LoginSyncCoroutine and NoticeSyncJob.
 */
class MainRepository(
    apiService: ApiService,
    @JvmField val networkUtil: NetworkUtil,
    @JvmField val loginStore: AuthManager,
    @JvmField val deviceInfo: DeviceSecurityChecker,
    @JvmField val prefs: SecurePrefs
) : BaseRepository(apiService)
