/*
 * Emits a loading Result, then whatever AuthCall returns for the navigation value and phone; the
 * call is made on Dispatchers.IO and the continuation argument is ignored.
 */
package app.account.phone

import androidx.lifecycle.LiveDataScope
import app.repository.AuthCall
import com.dortetra.android.account.AccountViewModel
import com.dortetra.android.data.remote.util.Result
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A new code for the phone as a LiveData block: loading first, then the server's answer to
 * auth/signup/resend when navigation is "sign_up", else auth/signin/resend.
 */
class ResendOtpTask(
    private val viewModel: AccountViewModel,
    private val navigation: String,
    private val phone: String,
    continuation: Continuation<*>?,
) : suspend (LiveDataScope<Result<*>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<*>>) {
        scope.emit(Result.loading<Any>())
        // The result is emitted only after withContext returns, in the builder's own context.
        scope.emit(withContext(Dispatchers.IO) { AuthCall(viewModel.repository, navigation, phone).execute() })
    }
}
