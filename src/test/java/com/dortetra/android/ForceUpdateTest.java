/*
 * Runs the app's start against the test server after the server publishes version 17, then checks
 * the forced-update screen. The redirect is decided in the background, so the test polls the
 * application's queue of started activities for it. Once found, the update screen is built from
 * that same intent, so it sees whatever extras the start put on it. Server start and stop go
 * through StartTest once per class, so every test here shares one server.
 */
package com.dortetra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dortetra.android.forceupdate.ForceUpdateActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * When the server's notice announces a version newer than the app's and Play (its stand-in) offers the update,
 * the start ends on the forced-update screen, whose button opens the store page and whose close button leaves the app.
 */
@RunWith(RobolectricTestRunner.class)
public class ForceUpdateTest {

    @BeforeClass
    public static void startServer() {
        StartTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartTest.stopServer();
    }

    @Test
    public void aNewerVersionForcesTheUpdate() throws Exception {
        StartTest.server.publishVersion(17);
        StartTest.signIn("0911000031", "Dawit Alemu", "11");

        Activity main = StartTest.start();
        Intent next = null;
        // Up to 100 rounds of 50 ms idling, about five seconds; if no screen was started, next
        // stays null and the assertion below fails.
        for (int i = 0; i < 100 && next == null; i++) {
            StartTest.idle(50);
            next = shadowOf(StartTest.application()).getNextStartedActivity();
        }

        assertNotNull(next);
        assertEquals(ForceUpdateActivity.class.getName(), next.getComponent().getClassName());
        // The main screen finishes itself when it redirects, so going back cannot return to it.
        assertTrue(main.isFinishing());
        ForceUpdateActivity update = Robolectric.buildActivity(ForceUpdateActivity.class, next).setup().get();
        StartTest.show("force-update", update);
        update.findViewById(R.id.update_btn).performClick();
        Intent store = shadowOf(update).getNextStartedActivity();
        assertEquals("market://details?id=com.dortetra.android", store.getDataString());
        update.findViewById(R.id.close_btn).performClick();
        assertTrue(update.isFinishing());
    }
}
