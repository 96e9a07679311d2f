package common;

import com.scottyab.rootbeer.util.QLog;

/**
 * Small shared helpers under the name the recovered code calls them by: RootBeer's log (QLog) for the root check.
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
