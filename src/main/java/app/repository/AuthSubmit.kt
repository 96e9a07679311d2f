package app.repository

import app.http.KeyHolder
import app.net.callback.Response

class AuthSubmit(
    private val email: String,
    private val repository: ExamRepository,
    val request: KeyHolder
) {
    suspend fun execute(): Response {
        // Only the exact string "sign_up" selects sign-up verification; anything else verifies
        // sign-in.
        return if (email == "sign_up")
            repository.apiService.verifySignUp(request)
        else
            repository.apiService.verifySignIn(request)
    }

}
