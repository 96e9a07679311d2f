package app.repository

import app.data.BundleFactory
import app.util.ListUtils

internal suspend fun flowListCollectLambda(repo: ApiRepository, isAuthorized: Boolean, cloudId: ArrayList<Any>): Any? {
    // Authorized callers send cloudId as is; others send a transformed, normalized copy.
    val body =
        if (isAuthorized) BundleFactory.ofList(cloudId) else BundleFactory.ofList(ListUtils.normalize(y9.n_2.t0(cloudId)))
    return repo.safeApiCall { repo.apiService.askChatGpt(body) }
}
