/*
 * Runs as the block of a liveData builder: observers first get a loading Result, then the value
 * ArgResultCoroutine returns for the request body.
 */
package app.account.phone

import androidx.lifecycle.LiveDataScope
import app.repository.ArgResultCoroutine
import com.dortetra.android.account.AccountViewModel
import com.dortetra.android.data.remote.util.Result
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

/**
 * The sign-in request (auth/signin) as a LiveData block: loading first, then the server's answer.
 * The continuation argument is not used.
 */
class LoginRequestCoroutine(
    private val viewModel: AccountViewModel,
    private val request: RequestBody,
    continuation: Continuation<*>?,
) : suspend (LiveDataScope<Result<*>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<*>>) {
        // Emitted before the request starts, so the loading state reaches observers while the call
        // is still running.
        scope.emit(Result.loading<Any>())
        scope.emit(withContext(Dispatchers.IO) { ArgResultCoroutine(viewModel.repository, request).invoke(this) })
    }
}
