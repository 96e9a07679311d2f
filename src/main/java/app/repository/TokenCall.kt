package app.repository

import com.dortetra.android.data.remote.util.Result

class TokenCall(private val tokenRepository: ExamRepositoryFetch, private val key: String) {
    /**
     * The Result may hold null as its value, per the declared DictionaryResponse? type.
     */
    suspend fun execute(): Result<DictionaryResponse?> = tokenRepository.safeCall {
        tokenRepository.apiService.getExamDetail(key)
    }
}
