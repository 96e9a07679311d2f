/*
 * Downloads one exam's quiz via ExamDownloadRequestCoroutine and safeApiCall, and on a non-error
 * result stores it locally along with the subject and year taken from the ExamDownloadInfo. The
 * Result is returned unchanged whether or not anything was stored, so callers cannot tell from it
 * alone if the local write happened.
 */
package app.repository

import androidx.room.withTransaction
import com.dortetra.android.data.local.model.Quiz
import com.dortetra.android.data.local.model.ExamDownloadInfo
import com.dortetra.android.data.remote.response.ApiResponse
import com.dortetra.android.data.remote.response.DownloadExamResponse
import com.dortetra.android.data.remote.util.Result
import kotlinx.coroutines.CoroutineScope

class ExamDownloadCoroutine(private val info: ExamDownloadInfo, private val repository: DownloadExamRepository): suspend (CoroutineScope) -> Result<ApiResponse<Quiz>> {
    override suspend fun invoke(scope: CoroutineScope): Result<ApiResponse<Quiz>> {
        val response = repository.safeApiCall(ExamDownloadRequestCoroutine(info, repository))

        if(response.source != null && !response.source.isError) {
            with(response.source) {
                // The stored record takes 0 as its first field, then the subject id, subject name,
                // year and the downloaded data.
                val downloadExamResponse = DownloadExamResponse(
                    0,
                    info.subjectId,
                    info.subjectName,
                    info.year,
                    data
                )
                // add runs inside a Room transaction on the local store's database.
                with(repository.localStore) { db.withTransaction { add(downloadExamResponse) } }
            }
        }

        return response
    }
}
