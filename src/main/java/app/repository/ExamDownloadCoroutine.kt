package app.repository

import com.bumptech.glide.d_2
import com.dortetra.android.data.local.model.ExamDownloadInfo
import com.dortetra.android.data.remote.response.ApiResponse
import com.dortetra.android.data.remote.response.DownloadExamResponse
import com.dortetra.android.data.remote.util.Result
import kotlinx.coroutines.CoroutineScope

class ExamDownloadCoroutine(private val info: ExamDownloadInfo, private val repository: ExamDownloadRepository): suspend CoroutineScope.() -> Result<ApiResponse> {
    override suspend fun invoke(scope: CoroutineScope): Result<ApiResponse> {
        val response = repository.execute(ExamDownloadRequestCoroutine(info, repository))

        // Only a non-null, non-error response is stored; the response is returned unchanged either
        // way.
        if(response.source != null && !response.source.isError) {
            with(response.source) {
                // A fixed 0 is always passed first; subject id, name and year come from info, and
                // data from the response.
                val downloadExamResponse = DownloadExamResponse(
                    0,
                    info.subjectId,
                    info.subjectName,
                    info.year,
                    data
                )
                with(repository.localStore) { d_2.F(db) { add(downloadExamResponse) } }
            }
        }

        return response
    }
}
