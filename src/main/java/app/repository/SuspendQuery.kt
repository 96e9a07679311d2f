/*
 * Fixes a name and filter so the new-quiz request can be invoked later with no arguments.
 */
package app.repository

class SuspendQuery(
    private val repository: QuizRepository,
    private val name: String,
    private val filter: String
) {
    suspend operator fun invoke() = repository.apiService.newQuiz(name, filter)
}
