/*
 * A suspend lambda for a liveData builder: it emits a loading Result, then the value
 * resultFetchLambda returns for the navigation value and the request body. The continuation
 * argument is not used.
 */
package app.account.phone

import androidx.lifecycle.LiveDataScope
import app.repository.resultFetchLambda
import com.dortetra.android.account.AccountViewModel
import com.dortetra.android.data.remote.util.Result
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

/**
 * The code check as a LiveData block: loading first, then the server's answer to
 * auth/signup/verify when navigation is "sign_up", else auth/signin/verify.
 */
class VerifyOtpTask(
    private val viewModel: AccountViewModel,
    private val navigation: String,
    private val request: RequestBody,
    continuation: Continuation<*>?,
) : suspend (LiveDataScope<Result<*>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<*>>) {
        scope.emit(Result.loading<Any>())
        // The lookup runs on Dispatchers.IO; its result is emitted from the builder's own context
        // once withContext returns.
        scope.emit(withContext(Dispatchers.IO) { resultFetchLambda(viewModel.repository, navigation, request) })
    }
}
