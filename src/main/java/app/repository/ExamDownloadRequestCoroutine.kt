/*
 * Builds a request body holding the subject id and year from the ExamDownloadInfo and sends it to
 * the exam download endpoint, returning the raw Response for safeApiCall to wrap.
 */
package app.repository

import app.params.ParamsBuilder
import app.util.toRequestBody
import com.dortetra.android.data.local.model.ExamDownloadInfo
import com.dortetra.android.data.local.model.Quiz
import com.dortetra.android.data.remote.response.ApiResponse
import retrofit2.Response

class ExamDownloadRequestCoroutine(private val info: ExamDownloadInfo, private val repository: DownloadExamRepository): suspend () -> Response<ApiResponse<Quiz>> {
    override suspend fun invoke(): Response<ApiResponse<Quiz>> {
        // The body is built again on each invocation.
        val params = ParamsBuilder().apply {
            put("subject_id", info.subjectId)
            put("year", info.year)
        }.toRequestBody()

        return repository.apiService.downloadExam(params)
    }
}
