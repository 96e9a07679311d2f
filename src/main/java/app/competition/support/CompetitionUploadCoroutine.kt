package app.competition.support

import androidx.lifecycle.y0_2
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.ui.competition.CompetitionViewModel
import app.http.KeyHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CompetitionUploadCoroutine(
    val viewModel: CompetitionViewModel,
    val repository: KeyHolder,
) {
    suspend fun run(liveDataScope: y0_2<Result<Void>>) {
        // Loading is emitted first and stays the last value if upload throws.
        liveDataScope.a(Result.loading())
        val result = withContext(Dispatchers.IO) {
            viewModel.repository.upload(repository)
        }
        // The repository's result is emitted as is, success or failure.
        liveDataScope.a(result)
    }
}
