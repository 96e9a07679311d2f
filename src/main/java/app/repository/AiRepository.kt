package app.repository

import app.api.ApiService
import app.data.SecurePrefs
import com.dortetra.android.data.local.AppDatabase
import com.dortetra.android.data.remote.util.Result

/**
 * The AI tutor (AiViewModel): asks with the recent prompts.
 */
class AiRepository(
    apiService: ApiService,
    @JvmField val database: AppDatabase,
    @JvmField val prefs: SecurePrefs
) : BaseRepository(apiService) {

    /** Subscribers send the whole recent conversation, others only the last prompt. */
    suspend fun ask(messages: ArrayList<Any>): Result<*> =
        flowListCollectLambda(this, prefs.getBoolean("subscribed"), messages)
}
