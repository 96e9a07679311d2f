/*
 * Turns a callback-style call into a coroutine result by resuming the continuation on each
 * outcome: a failure resumes with its throwable, and a response is unpacked according to kind.
 */
package app.net.callback

import coroutine.context.Continuation2
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * A callback which offers result to [continuation].
 * [kind] 0 resumes with a body that must not be null, 1 with a nullable body,
 * any other value with the whole response.
 */
class ContinuationCallback(private val continuation: Continuation2<Any?>, private val kind: Int) : Callback {
    override fun onFailure(call: Call, throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }

    override fun onResponse(call: Call, response: Response) {
        when (kind) {
            0 -> {
                if (response.raw.isSuccessful) {
                    val body = response.body
                    if (body != null) {
                        continuation.resume(body)
                        return
                    }
                    // A successful status with a null body becomes a KotlinNullPointerException
                    // naming the declaring class and method from the request's Invocation tag; the
                    // !! throws if that tag is absent.
                    val request = call.request()
                    val type = Invocation::class
                    val invocation = type.java.cast(request.tags[type])!!
                    val method = invocation.method
                    val declaringClass = method.declaringClass
                    val message = "Response from " + declaringClass.name + "." + method.name +
                        " was null but response body type was declared as non-null"
                    continuation.resumeWithException(KotlinNullPointerException(message))
                } else {
                    // Kinds 0 and 1 both turn a non-successful status into an ErrorResponse
                    // exception, while any other kind resumes normally even with an error
                    // response.
                    continuation.resumeWithException(ErrorResponse(response))
                }
            }
            1 -> {
                if (response.raw.isSuccessful) continuation.resume(response.body)
                else continuation.resumeWithException(ErrorResponse(response))
            }
            else -> continuation.resume(response)
        }
    }
}
