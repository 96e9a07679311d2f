/*
 * Builds a JSON object that holds the image path and a fixed jpeg extension, then serializes it.
 * It wraps the text with BundleFactory.ofJson and sends it to changeProfileImage, returning the
 * raw response.
 */
package app.repository

import app.data.BundleFactory
import com.google.gson.JsonObject

internal suspend fun imageJsonRequestLambda(repo: ProfileRepository, imagePath: String): Any? {
    val obj = JsonObject()
    obj.addProperty("image", imagePath)
    obj.addProperty("extension", "jpeg")
    val json = obj.toString()
    return repo.apiService.changeProfileImage(BundleFactory.ofJson(json))
}
