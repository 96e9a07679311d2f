/*
 * Creates Handlers whose messages are asynchronous where possible. On API 28 and up it calls the
 * public static createAsync through reflection. Below that it uses the hidden async constructor,
 * and if that is missing it returns a plain synchronous Handler.
 */
package app.mainthread

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

@SuppressLint("PrivateApi", "BlockedPrivateApi", "SoonBlockedPrivateApi")
object MainThreadHandler {

    /**
     * runCatching swallows any failure while building the dispatcher, leaving this null.
     */
    private val mainDispatcher: MainThreadDispatcher? =
        runCatching { MainThreadDispatcher(createMainHandler(Looper.getMainLooper())) }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    fun createMainHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // API28をターゲティング
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }
        // Falls back to a plain handler when the async constructor is missing
        val constructor: Constructor<Handler> = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType,
            )
        } catch (e: NoSuchMethodException) {
            return Handler(looper)
        }
        // With a null callback, messages go to the handler itself, and true marks its messages
        // async.
        return constructor.newInstance(looper, null, true)
    }
}
