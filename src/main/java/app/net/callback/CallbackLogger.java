/*
 * Every message goes to the Android log at info level under one fixed tag.
 */
package app.net.callback;

import android.util.Log;

/**
 * The debug logger installed in debuggable builds (square/logcat's AndroidLogcatLogger): writes to the Android log.
 */
public final class CallbackLogger {
    public void log(String message) {
        Log.i("Dortetra", message);
    }
}
