/*
 * Drives MainActivity's drawer and the messaging service against the shared test server, checking
 * both the listed content and the drawn toolbar. openFromDrawer fires a drawer item directly and
 * polls until the list's adapter has items. With nothing to list, it returns when its 100 rounds
 * of 50 ms run out. assertTheBadgeShowsWhole draws the toolbar into a bitmap, finds the box around
 * pixels in the theme's error color, and then finishes the activity it was given. That is why the
 * first test uses one start for the badge and a second start for the list.
 */
package com.dortetra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortetra.android.main.MainActivity;
import com.dortetra.android.util.FirebaseMessagingService;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The paged notification list from the drawer: what the server lists for the user (a pushed one first), its
 * detail on a tap, the badge shown whole then cleared, and the empty state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NotificationsTest {

    @BeforeClass
    public static void startServer() {
        StartTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartTest.stopServer();
    }

    static MainActivity openFromDrawer(int item) {
        MainActivity main = (MainActivity) StartTest.start();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        for (int i = 0; i < 100; i++) {
            StartTest.idle(50);
            // The list is looked up each round because its view exists only once navigation has
            // run; early rounds may see null or an empty adapter.
            RecyclerView list = main.findViewById(R.id.recycler_view);
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                break;
            }
        }
        return main;
    }

    /** The unread badge's red area lies inside the toolbar, clear of its edges, as tall as the badge. */
    static void assertTheBadgeShowsWhole(MainActivity main) {
        StartTest.idle(50);
        View toolbar = main.findViewById(R.id.toolbar);
        // Only pixels exactly equal to colorError count, so anti-aliased edges are ignored and the
        // box covers the solid part of the badge.
        Bitmap drawn = Bitmap.createBitmap(toolbar.getWidth(), toolbar.getHeight(), Bitmap.Config.ARGB_8888);
        toolbar.draw(new Canvas(drawn));
        int red = MaterialColors.getColor(toolbar, R.attr.colorError);
        // top starts past the last row and bottom at -1, so with no red pixel bottom - top stays
        // negative and the height check below fails.
        int top = drawn.getHeight(), bottom = -1, right = -1;
        for (int y = 0; y < drawn.getHeight(); y++) {
            for (int x = 0; x < drawn.getWidth(); x++) {
                if (drawn.getPixel(x, y) == red) {
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                    right = Math.max(right, x);
                }
            }
        }
        // top above zero means the badge is not cut at the toolbar's top edge; right short of the
        // last column means it is not cut at the right edge.
        assertTrue(top > 0 && right < drawn.getWidth() - 1);
        // 12 * density turns 12 dp into pixels; at xhdpi density is 2, so the red area must span
        // more than 24 px.
        assertTrue(bottom - top > 12 * main.getResources().getDisplayMetrics().density);
        main.finish();
    }

    @Test
    public void aPushedMessageLandsInTheListAndOpensItsDetail() throws Exception {
        StartTest.signIn("0911000051", "Tigist Worku", "12");
        // The server's side of a push: an approved payment adds the user's notification.
        UserCalls.payFor("0911000051");
        // approvePayments returns how many payments it approved; the one pending payment gives 1.
        assertEquals(1, StartTest.server.approvePayments("0911000051"));
        // Calls the service's handler directly with a data message, as a push delivery would, and
        // expects exactly one system notification to be posted.
        Robolectric.buildService(FirebaseMessagingService.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("app").addData("type", "message").addData("title", "Payment")
                        .addData("body", "Your payment was approved").build());
        NotificationManager manager = (NotificationManager) StartTest.application().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertTheBadgeShowsWhole((MainActivity) StartTest.start());

        MainActivity main = openFromDrawer(R.id.notificationFragment);
        assertEquals(R.id.notificationFragment, HomeTest.destination(main));
        // Opening the list resets the stored "badge" count to 0.
        assertEquals(0, main.preferenceManager.getSharedPreferences().getInt("badge", 0));
        RecyclerView list = main.findViewById(R.id.recycler_view);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.body);
        // The row carries the server's text with the transaction reference, not the pushed body,
        // so the list comes from the server and not from the push data.
        assertEquals("Your payment TX-9000 was approved", first.getText().toString());
        StartTest.show("notifications", main);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        StartTest.idle(1);
        assertEquals(R.id.notificationDetailFragment, HomeTest.destination(main));
        assertEquals("Your payment TX-9000 was approved", ((TextView) main.findViewById(R.id.notification)).getText().toString());
    }

    @Test
    public void withNothingToListTheEmptyStateShows() throws Exception {
        StartTest.server.clearNotifications();
        StartTest.signIn("0911000052", "Abel Mulugeta", "11");

        MainActivity main = openFromDrawer(R.id.notificationFragment);
        // openFromDrawer returns after its cap when the list stays empty, so this waits on its own
        // for the empty-state view.
        for (int i = 0; i < 100 && main.findViewById(R.id.no_result).getVisibility() != View.VISIBLE; i++) {
            StartTest.idle(50);
        }
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_result).getVisibility());
        // An empty answer shows no_result but never the error view, which keeps it apart from a
        // failed load.
        assertEquals(View.GONE, main.findViewById(R.id.error).getVisibility());
    }
}
