/*
 * JSON helpers for request bodies.
 */
package app.util

import app.data.BundleFactory
import app.params.ParamsBuilder
import com.google.gson.Gson
import okhttp3.RequestBody

/**
 * Makes a fresh Gson on each call; a null value gives "null".
 */
fun toJson(value: Any?): String = Gson().toJson(value)

/** The fields as a JSON object request body. */
fun ParamsBuilder.toRequestBody(): RequestBody = BundleFactory.ofJson(toJson(this))
