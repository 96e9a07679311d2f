@file:JvmName("QuizLiveData")

package app.quiz

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.dortetra.android.data.remote.util.Result

/** The quiz submit (quiz/save-quiz) as a LiveData: Loading, then the server's answer. */
fun asLiveData(block: QuizSaveCoroutine): LiveData<Result<*>> = liveData { with(block) { invoke() } }
