package app.prefs;

import app.data.SecurePrefs;

/**
 * Holds the app's encrypted preferences for code that is not injected, set once when the app starts.
 */
public final class PrefsSetup {
    public static SecurePrefs preferences;

    private PrefsSetup() {
    }

    public static void initialize(SecurePrefs securePrefs) {
        preferences = securePrefs;
    }
}
