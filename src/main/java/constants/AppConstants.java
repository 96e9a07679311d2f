/*
 * Holds one int constant, zero; the class cannot be instantiated.
 */
package constants;

/**
 * A constant the link click handler reads and does not use.
 */
public final class AppConstants {
    public static final int VALUE = 0;

    private AppConstants() {
    }
}
