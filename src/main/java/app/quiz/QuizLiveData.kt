@file:JvmName("QuizLiveData")

package app.quiz

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.dortetra.android.data.remote.util.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** The quiz submit (quiz/save-quiz) as a LiveData: Loading, then the server's answer. */
fun asLiveData(block: QuizSaveCoroutine): LiveData<Result<*>> = liveData { with(block) { invoke() } }

/**
 * A paged flow cached in the scope and held as a StateFlow, so a recreated view reads the same
 * pages.
 */
fun <T : Any> stateIn(flow: Flow<PagingData<T>>, scope: CoroutineScope): StateFlow<PagingData<T>> =
    flow.cachedIn(scope).stateIn(scope, SharingStarted.Lazily, PagingData.empty())
