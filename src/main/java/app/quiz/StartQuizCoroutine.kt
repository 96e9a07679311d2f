package app.quiz

import androidx.lifecycle.LiveDataScope
import app.core.SampleData
import com.dortetra.android.data.remote.util.Result

class StartQuizCoroutine(){

    suspend fun LiveDataScope<Result<*>>.invoke() {

        // Loading, then fixed sample data, with no network call.
        emit(Result.loading())

        val value = SampleData.startQuizResponse
        val ret = Result.success(value)

        emit(ret)

    }

    /** The form QuizViewModel builds it in (the continuation is unused). */
    constructor(continuation: Any?) : this()
}
