package app.exam

import androidx.lifecycle.LiveDataScope
import app.http.KeyHolder
import app.repository.LoadByKeyWrapper
import com.bumptech.glide.c_2
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.ui.exam.ExamViewModel
import va.Dispatchers

class ExamLoadFromSourceCoroutine(
    private val viewModel: ExamViewModel,
    private val source: KeyHolder
) {
    suspend fun load(collector: LiveDataScope<Result<*>>) {
        // Loading is emitted before the query starts, and the query result follows as the second
        // and last emission.
        collector.emit(Result.loading())
        val result = c_2.J0(
            Dispatchers.IO,
            LoadByKeyWrapper(viewModel.repository, source)
        )
        collector.emit(result)
    }
}
