/*
 * Static helpers that forward a message to QLog at warning or error level; the private constructor
 * blocks instances.
 */
package common;

import com.scottyab.rootbeer.util.QLog;

/**
 * RootBeer's log (QLog), for the warnings and errors of the device root check.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static void logWarning(Object message) {
        QLog.w(message);
    }

    public static void logError(Object message) {
        QLog.e(message);
    }
}
