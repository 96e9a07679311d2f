package app.repository

import app.data.BundleFactory
import com.dortetra.android.data.remote.util.Result

internal suspend fun flowListCollectLambda(repo: AiRepository, isAuthorized: Boolean, cloudId: ArrayList<Any>): Result<*> {
    // Authorized callers send cloudId as is; others send only its last prompt.
    val body =
        if (isAuthorized) BundleFactory.ofList(cloudId) else BundleFactory.ofList(cloudId.takeLast(1))
    return repo.safeApiCall { repo.apiService.askChatGpt(body) }
}
