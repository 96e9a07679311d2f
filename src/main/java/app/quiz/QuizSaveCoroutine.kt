/*
 * Emits a loading result, then passes ExamDownloadResultCoroutine, built from the repository and
 * the request body, as the block of withContext on the IO dispatcher, and emits the value it
 * returns.
 */
package app.quiz

import androidx.lifecycle.LiveDataScope
import okhttp3.RequestBody as KeyHolder
import app.repository.ExamDownloadResultCoroutine
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.ui.quiz.QuizViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QuizSaveCoroutine(
    private val model: QuizViewModel,
    private val input: KeyHolder
) {

    /**
     * As an extension on LiveDataScope, it is called inside a LiveData builder.
     */
    suspend fun LiveDataScope<Result<*>>.invoke() {
        emit(Result.loading())

        val repo = model.repository
        val value = withContext(
            Dispatchers.IO,
            ExamDownloadResultCoroutine(repo, input)
        )

        emit(
            value
        )
    }

    /** The form the Java submit button builds it in (the continuation is unused). */
    constructor(model: QuizViewModel, input: KeyHolder, continuation: Any?) : this(model, input)
}
