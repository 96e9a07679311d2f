package app.competition.support

import androidx.lifecycle.y0_2
import com.dortetra.android.data.remote.response.ApiResponseObject
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.ui.competition.CompetitionViewModel
import app.core.SampleData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CompetitionFetchFallbackCoroutine(
    val viewModel: CompetitionViewModel,
) {
    suspend fun run(liveDataScope: y0_2<Result<ApiResponseObject<String>>>) {
        // Loading is emitted before the IO work starts, so observers see it first.
        liveDataScope.a(Result.loading())
        // The fetched result is not used; sample data is emitted instead.
        withContext(Dispatchers.IO) {
            // Runs off the main thread; if it throws, the success below is never emitted.
            viewModel.repository.fetchCompetitionFallback()
        }
        liveDataScope.a(Result.success(ApiResponseObject(false, "", SampleData.competitionRules)))
    }
}
