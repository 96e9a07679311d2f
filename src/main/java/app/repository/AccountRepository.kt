package app.repository

import app.api.ApiService

/**
 * Sign-in, sign-up, code checks and resends, phone change (AccountViewModel). The requests are in
 * ArgResultCoroutine, SignUpAsync, resultFetchLambda, AuthCall and RequestResultCoroutine.
 */
class AccountRepository(apiService: ApiService) : BaseRepository(apiService)
