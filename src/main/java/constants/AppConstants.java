package constants;

/**
 * A constant the link click handler reads and does not use (a Kotlin file's static field read
 * kept by the shrinker).
 */
public final class AppConstants {
    public static final int VALUE = 0;

    private AppConstants() {
    }
}
