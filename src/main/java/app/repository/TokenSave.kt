/*
 * Calls newExam with the key and value directly, without safeApiCall wrapping.
 */
package app.repository

class TokenSave(
    private val tokenRepository: ExamRepository,
    private val key: String,
    private val value: String
) {
    suspend fun execute() = tokenRepository.apiService.newExam(key, value)
}
