package app.repository

import android.content.SharedPreferences
import app.util.toJson
import com.dortetra.android.data.remote.response.NoticeResponse
import com.dortetra.android.data.remote.util.Result

class NoticeSyncJob(private val repository: LoginRepository) {

    /**
     * The API result is returned unchanged; the cache is touched only when the body is a
     * NoticeResponse without an error.
     */
    suspend fun execute(): Result {
        val noResponseResult: Result = repository.callApi(SuspendCount(repository))

        (noResponseResult.source as NoticeResponse?)?.apply {

            if (isError)
                return@apply

            // Cache the current notice as JSON, or clear the cache when there is none
            notice?.let {
                // With no notice, the clear() call wipes every key in these preferences, not just
                // "notice".
                val editor = repository.preferences.editor as SharedPreferences.Editor
                editor.putString("notice", toJson(it))
                editor.apply()
            } ?: (repository.preferences.editor as SharedPreferences.Editor).clear().apply()
        }

        return noResponseResult
    }
}
