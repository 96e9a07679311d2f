/*
 * Sets the app up at launch. It initializes Firebase, makes Play Integrity the App Check provider,
 * asks for a messaging token, joins the "main" topic and passes the SecurePrefs field to
 * PrefsSetup. Debuggable builds then record where the logger was installed, and Crashlytics
 * collection is turned on last. Firebase must be initialized before any getInstance call below.
 * The preferenceManager field must already hold a value when onCreate reads it, because nothing in
 * this class assigns it.
 */
package com.dortetra.android;

import android.content.pm.ApplicationInfo;

import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import app.data.SecurePrefs;
import app.di.HiltApplicationBase;
import app.di.SwitchingCallback;
import app.logging.LoggerHolder;
import app.net.callback.CallbackLogger;
import app.prefs.PrefsSetup;

import crypto.i_2;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Dortetra extends HiltApplicationBase {

    public SecurePrefs preferenceManager;

    @Override
    public void onCreate() {
        // Must stay first. Nothing below sets preferenceManager, so it has to hold a value before
        // the read on the following lines.
        super.onCreate();
        // Firebase's getInstance calls fail without a default app, so this must come before the
        // App Check and messaging calls.
        FirebaseApp.initializeApp(this);

        FirebaseAppCheck firebaseAppCheck = FirebaseAppCheck.getInstance();
        PlayIntegrityAppCheckProviderFactory playIntegrity = PlayIntegrityAppCheckProviderFactory.getInstance();
        i_2.p(firebaseAppCheck, "getInstance()");
        // App Check tokens are obtained through Play Integrity from here on.
        firebaseAppCheck.installAppCheckProviderFactory(playIntegrity);


        // The token arrives asynchronously and is handled only in the listener, so nothing later
        // in onCreate can use it.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(
                new SwitchingCallback(
                        this,
                        0
                )
        );

        // The subscription also completes asynchronously, and its result is not checked.
        FirebaseMessaging.getInstance().subscribeToTopic("main");

        SecurePrefs preferenceManager = this.preferenceManager;
        // If the field was never set, this branch ends in throw null, so PrefsSetup.initialize is
        // never given null.
        if (preferenceManager == null) {
            i_2.c1("preferenceManager");
            throw null;
        }
        PrefsSetup.initialize(preferenceManager);

        LoggerHolder lock = LoggerHolder.lock;
        // In debuggable builds, install the logger once and warn if one was already installed
        if (LoggerHolder.installationSite == null && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            CallbackLogger logger = new CallbackLogger();
            // The unlocked null check above is only a fast path. The locked recheck catches
            // another thread that installed a logger in between.
            synchronized (lock) {
                if (LoggerHolder.installationSite != null) {
                    String installer = String.valueOf(logger);
                    Throwable previous = LoggerHolder.installationSite;
                    i_2.m(previous);
                    StringWriter stringWriter = new StringWriter(256);
                    PrintWriter writer = new PrintWriter(stringWriter, false);
                    previous.printStackTrace(writer);
                    writer.flush();
                    String previousStackTrace = stringWriter.toString();
                    i_2.p(previousStackTrace, "stringWriter.toString()");
                    logger.log("Installing " + installer + " even though a logger was previously installed here: " + previousStackTrace);
                }

                // The exception is kept only for its stack trace, so a later install can print
                // where this one happened.
                LoggerHolder.installationSite = new RuntimeException("Previous logger installed here");
            }
        }


        // Turns collection on at every launch, whatever the build flags say.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }
}
