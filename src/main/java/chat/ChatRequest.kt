/*
 * Suspend block for a liveData builder that asks the assistant one question. It emits Loading
 * first, then the repository's result.
 */
package chat

import androidx.lifecycle.LiveDataScope
import com.dortetra.android.data.local.Prompt
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.ui.ai.AiViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * One question to the assistant (/chatgpt/ask) as a LiveData block: Loading, then the reply.
 * [messages] are the recent prompts, the question last; they are sent as they stand now.
 */
class ChatRequest(
    private val viewModel: AiViewModel,
    messages: ArrayList<Prompt>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (LiveDataScope<Result<*>>) -> Unit {
    /**
     * Copied at construction, so later changes to the caller's list don't alter what is sent.
     */
    private val prompts = ArrayList<Any>(messages)

    override suspend fun invoke(scope: LiveDataScope<Result<*>>) {
        scope.emit(Result.loading<Any>())
        // The request runs on Dispatchers.IO, and the result is emitted back on the scope's own
        // context.
        scope.emit(withContext(Dispatchers.IO) { viewModel.repository.ask(prompts) })
    }
}
