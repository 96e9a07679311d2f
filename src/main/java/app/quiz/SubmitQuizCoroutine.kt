/*
 * Posts loading to the view model's feedback, runs KeyedResultCoroutine for quizId on the IO
 * dispatcher, then posts its result.
 */
package app.quiz

import app.repository.KeyedResultCoroutine
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.ui.quiz.QuizViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubmitQuizCoroutine(private val model: QuizViewModel, private val quizId: String) {
    suspend fun CoroutineScope.invoke() {
        model.feedback.value = Result.loading()

        val repo = model.repository
        val value = withContext(
            Dispatchers.IO,
            KeyedResultCoroutine(repo, quizId)
        )

        // Assigning value must happen on the main thread, so the calling scope must run there.
        model.feedback.value = value
    }
}
