/*
 * Emits a loading result, then reads the "subject" and "number" entries from the view model's
 * saved state, runs a RemoteQueryJob with them on the IO dispatcher, and emits whatever result
 * that job returns.
 */
package app.quiz

import androidx.lifecycle.LiveDataScope
import app.repository.RemoteQueryJob
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.ui.quiz.QuizViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadQuizCoroutine(private val model: QuizViewModel) {

    suspend fun LiveDataScope<Result<*>>.invoke() {
        emit(Result.loading())
        val saved = model.savedStateHandle
        // A missing key falls back to "0" instead of failing.
        val subject = saved.get<String>("subject") ?: "0"
        val query = saved.get<String>("number") ?: "0"
        val repo = model.repository
        val value = withContext(
            Dispatchers.IO,
            { RemoteQueryJob(
                repo, subject, query
            ).execute() }
        )

        emit(
            value
        )
    }
}
