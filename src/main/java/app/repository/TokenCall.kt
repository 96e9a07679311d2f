package app.repository

import com.dortetra.android.data.remote.response.QuizDetailResponse
import com.dortetra.android.data.remote.util.Result

class TokenCall(private val tokenRepository: ExamRepository, private val key: String) {
    /**
     * The Result may hold null as its value, per the declared QuizDetailResponse? type.
     */
    suspend fun execute(): Result<QuizDetailResponse?> = tokenRepository.safeApiCall {
        tokenRepository.apiService.getExamDetail(key)
    }
}
