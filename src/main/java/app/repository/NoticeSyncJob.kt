/*
 * Runs one API call through the repository's safeApiCall and, when the result holds a non-error
 * notice response, saves its notice as JSON in preferences or removes the saved one; the result is
 * returned either way.
 */
package app.repository

import android.content.SharedPreferences
import app.util.toJson
import com.dortetra.android.data.remote.response.NoticeResponse
import com.dortetra.android.data.remote.util.Result

class NoticeSyncJob(private val repository: MainRepository) {

    suspend fun execute(): Result<*> {
        val noResponseResult: Result<*> = repository.safeApiCall { SuspendCount(repository)() }

        (noResponseResult.source as NoticeResponse?)?.apply {

            // An error response keeps the previously stored notice.
            if (isError)
                return@apply

            // Cache the current notice as JSON, or drop the cached one when there is none
            notice?.let {
                val editor = repository.prefs.editor as SharedPreferences.Editor
                editor.putString("notice", toJson(it))
                editor.apply()
            } ?: (repository.prefs.editor as SharedPreferences.Editor).remove("notice").apply()
        }

        return noResponseResult
    }
}
