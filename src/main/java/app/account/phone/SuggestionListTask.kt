/*
 * A liveData block that emits a loading Result and then the suggestion repository's answer for the
 * given type, read on Dispatchers.IO; the continuation argument is unused.
 */
package app.account.phone

import androidx.lifecycle.LiveDataScope
import com.dortetra.android.account.AccountViewModel
import com.dortetra.android.data.remote.util.Result
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The server's suggestions of a type (for sign-up, "Grade") as a LiveData block: loading first,
 * then the list.
 */
class SuggestionListTask(
    private val viewModel: AccountViewModel,
    private val type: String,
    continuation: Continuation<*>?,
) : suspend (LiveDataScope<Result<*>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<*>>) {
        scope.emit(Result.loading<Any>())
        // The first argument is always passed empty; only type comes from this object.
        scope.emit(withContext(Dispatchers.IO) { viewModel.suggestionRepository.suggestion("", type) })
    }
}
