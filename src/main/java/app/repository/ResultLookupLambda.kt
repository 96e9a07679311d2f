/*
 * Sends the same image JSON upload as imageJsonRequestLambda, but the whole body, including
 * building the JSON, runs inside safeApiCall and the response comes back as a Result.
 */
package app.repository

import app.data.BundleFactory
import com.dortetra.android.data.remote.util.Result
import com.google.gson.JsonObject

internal suspend fun resultLookupLambda(repo: ProfileRepository, imagePath: String): Result<*> =
    repo.safeApiCall {
        val obj = JsonObject()
        obj.addProperty("image", imagePath)
        // The extension is always jpeg, whatever file imagePath names.
        obj.addProperty("extension", "jpeg")
        val json = obj.toString()
        repo.apiService.changeProfileImage(BundleFactory.ofJson(json))
    }
