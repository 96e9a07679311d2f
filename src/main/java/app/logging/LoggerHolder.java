/*
 * A single shared instance serves as the lock object, and a volatile field makes the last install
 * site visible to other threads.
 */
package app.logging;

/**
 * The debug logger's install state (square/logcat's LogcatLogger companion, under the names the app uses): the
 * lock installs run under and where the last install happened.
 */
public final class LoggerHolder {
    public static final LoggerHolder lock = new LoggerHolder();
    public static volatile Throwable installationSite;

    private LoggerHolder() {
    }
}
