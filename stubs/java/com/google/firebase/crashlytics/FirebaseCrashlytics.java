// Stand-in for com.google.firebase:firebase-crashlytics: the real one installs crash handlers and uploads reports to
// Google's service, which this host does not have. Only what the app calls: getInstance() and
// setCrashlyticsCollectionEnabled(); the flag is kept, nothing is sent.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private boolean collectionEnabled;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /**
     * Only stores the flag; real Crashlytics also persists it and turns report collection on or
     * off.
     */
    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }
}
