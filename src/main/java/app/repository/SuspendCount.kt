/*
 * Exposes the notice request as an object invoked with no arguments, returning the raw API value.
 */
package app.repository

class SuspendCount(
    private val repository: MainRepository
) {
    suspend operator fun invoke() = repository.apiService.getNotice()
}
