/*
 * Emits a loading result, then emits the result of a load keyed by the given request body through
 * the view model's repository.
 */
package app.exam

import androidx.lifecycle.LiveDataScope
import okhttp3.RequestBody as KeyHolder
import app.repository.LoadByKeyWrapper
import com.bumptech.glide.c_2
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.ui.exam.ExamViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExamLoadFromSourceCoroutine(
    private val viewModel: ExamViewModel,
    private val source: KeyHolder
) {
    suspend fun load(collector: LiveDataScope<Result<*>>) {
        collector.emit(Result.loading())
        // The LoadByKeyWrapper instance is itself the block handed to withContext, so the
        // repository call runs on the IO dispatcher.
        val result = withContext(
            Dispatchers.IO,
            LoadByKeyWrapper(viewModel.repository, source)
        )
        collector.emit(result)
    }
}
