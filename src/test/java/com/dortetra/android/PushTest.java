/*
 * Feeds RemoteMessages straight into the app's FirebaseMessagingService, built by Robolectric, and
 * checks the results through SecurePrefs, the shadow NotificationManager and the PendingIntent
 * each notification carries. The stub server runs once for the class. Login comes either from
 * StartTest.signIn or from setting isLoggedIn by hand. Robolectric gives each test a fresh
 * application, so every test starts with no badge, no notifications and no login, and the expected
 * counts and the signed-out case depend on that.
 */
package com.dortetra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dortetra.android.main.MainActivity;
import com.dortetra.android.util.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.data.SecurePrefs;
import stubserver.StubServer;

/**
 * A pushed message reaches the app's messaging service: for a signed-in user it raises the badge, marks a
 * "subscribed" message, and shows a notification that opens MainActivity with the message; a signed-out user
 * gets nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @BeforeClass
    public static void startServer() {
        StartTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartTest.stopServer();
    }

    @Test
    public void openingTheNotificationShowsItsDetail() throws Exception {
        // A full sign-in through StartTest, because MainActivity is started below; the other tests
        // only call the service and set isLoggedIn by hand.
        StartTest.signIn("0911000011", "Sara Tesfaye", "11");
        FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("type", "message")
                .addData("title", "Exam week").addData("body", "Mock exams start on Monday").build());
        NotificationManager manager = (NotificationManager) StartTest.application().getSystemService(Context.NOTIFICATION_SERVICE);
        // Index 0 is the only notification so far. The shadow of its PendingIntent returns the
        // Intent it would send, and that Intent then starts MainActivity the way a tap would.
        Intent open = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();

        // setup() takes the activity through create, start and resume with that intent, and the
        // idle lets the navigation to the detail screen run.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        StartTest.idle(50);

        assertEquals(R.id.notificationDetailFragment, main.navHost.getNavController().getCurrentDestination().getId());
        assertEquals("Mock exams start on Monday", ((TextView) main.findViewById(R.id.notification)).getText().toString());
        StartTest.show("notification-detail", main);
    }

    @Test
    public void aMessageRaisesTheBadgeAndShowsANotificationThatOpensMain() {
        SecurePrefs prefs = new SecurePrefs(StartTest.application());
        // Only the logged-in flag is set. The badge counts from 0, the default used below when the
        // key is absent.
        prefs.putBoolean("isLoggedIn", true);
        FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().get();

        service.onMessageReceived(new RemoteMessage.Builder("app").addData("type", "message")
                .addData("title", "Results").addData("body", "Your results are ready").build());

        assertEquals(1, prefs.getSharedPreferences().getInt("badge", 0));
        // A plain message leaves the subscription flag unset; the last test shows that only the
        // subscribed type sets it.
        assertFalse(prefs.getBoolean("subscription_enabled_from_admin"));
        NotificationManager manager = (NotificationManager) StartTest.application().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("message", open.getStringExtra("navigation"));
        assertEquals("Your results are ready", open.getStringExtra("body"));

        // A second message: each notification still opens its own message.
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("type", "message")
                .addData("title", "Quiz").addData("body", "A new quiz is out").build());
        shown = shadowOf(manager).getAllNotifications();
        assertEquals(2, shown.size());
        // The order of getAllNotifications is not relied on. Each notification is matched by its
        // title to the body its intent must carry, so the check fails if both intents end up with
        // the same extras.
        for (Notification notification : shown) {
            String title = String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
            assertEquals(title.equals("Results") ? "Your results are ready" : "A new quiz is out",
                    shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("body"));
        }
    }

    @Test
    public void aSubscribedMessageIsMarkedAndASignedOutUserGetsNothing() {
        SecurePrefs prefs = new SecurePrefs(StartTest.application());
        FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().get();
        RemoteMessage subscribed = new RemoteMessage.Builder("app").addData("type", "subscribed")
                .addData("title", "Payment").addData("body", "Your payment was approved").build();

        // Not logged in: the message leaves the badge at 0 and the flag false.
        service.onMessageReceived(subscribed);
        assertEquals(0, prefs.getSharedPreferences().getInt("badge", 0));
        assertFalse(prefs.getBoolean("subscription_enabled_from_admin"));

        prefs.putBoolean("isLoggedIn", true);
        // The same message after login raises the badge to 1 and sets the flag.
        service.onMessageReceived(subscribed);
        assertEquals(1, prefs.getSharedPreferences().getInt("badge", 0));
        assertTrue(prefs.getBoolean("subscription_enabled_from_admin"));
    }
}
