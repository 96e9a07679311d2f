/*
 * Emits Loading, then runs the fallback competition fetch on the IO dispatcher and emits the
 * repository's result wrapped as competition rules. The network work stays off the caller's
 * thread.
 */
package app.competition.support

import androidx.lifecycle.LiveDataScope as y0_2
import com.dortetra.android.data.remote.response.ApiResponseObject
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.data.local.model.CompetitionRules
import com.dortetra.android.ui.competition.CompetitionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CompetitionFetchFallbackCoroutine(
    val viewModel: CompetitionViewModel,
) {
    /**
     * On a normal return, observers receive two values per run: Loading, then whatever the
     * repository returned.
     */
    suspend fun run(liveDataScope: y0_2<Result<ApiResponseObject<CompetitionRules>>>) {
        liveDataScope.a(Result.loading())
        // The server's answer is emitted as it came, success or error.
        val result = withContext(Dispatchers.IO) {
            viewModel.repository.fetchCompetitionFallback()
        }
        liveDataScope.a(result as Result<ApiResponseObject<CompetitionRules>>)
    }
}
