// Stand-in for com.google.firebase:firebase-appcheck (FirebaseAppCheck), which Maven Central does not serve.
// Only what the app calls: getInstance() and installAppCheckProviderFactory(). There is no App Check service here:
// the installed factory is only kept.
package com.google.firebase.appcheck;

public class FirebaseAppCheck {
    private static final FirebaseAppCheck INSTANCE = new FirebaseAppCheck();
    private AppCheckProviderFactory factory;

    public static FirebaseAppCheck getInstance() {
        return INSTANCE;
    }

    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        this.factory = factory;
    }
}
