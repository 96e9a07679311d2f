/*
 * Uploads the request body held in repository through the view model's repository on the IO
 * dispatcher. It emits Loading first, then the answer. asLiveData wraps run in a liveData builder,
 * so the upload starts once that LiveData is observed, and each call creates a separate LiveData.
 */
package app.competition.support

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope as y0_2
import androidx.lifecycle.liveData
import com.dortetra.android.data.remote.response.SingleResponse
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.ui.competition.CompetitionViewModel
import okhttp3.RequestBody as KeyHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CompetitionUploadCoroutine(
    val viewModel: CompetitionViewModel,
    val repository: KeyHolder,
) {
    suspend fun run(liveDataScope: y0_2<Result<SingleResponse>>) {
        liveDataScope.a(Result.loading())
        val result = withContext(Dispatchers.IO) {
            // The field named repository is the request body sent in the upload. The repository
            // called here belongs to the view model.
            viewModel.repository.upload(repository)
        }
        liveDataScope.a(result as Result<SingleResponse>)
    }

    /** The upload as a LiveData: Loading, then the server's answer (StartCompetitionClickListener). */
    fun asLiveData(): LiveData<Result<SingleResponse>> = liveData { run(this) }
}
