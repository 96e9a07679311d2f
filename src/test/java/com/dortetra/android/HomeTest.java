/*
 * Drives MainActivity through StartTest with a signed-in user and reads the outcome from views,
 * the navigation controller, started intents and the activity's SecurePrefs. The helpers turn that
 * state into values a test can assert on. destination reads the current navigation id, and tile
 * reaches a menu tile's view through its view holder. Two polling helpers wait for background work
 * to write preferences before a test reads or changes them. Every wait is capped, so a value that
 * never arrives makes an assertion fail instead of hanging the run.
 */
package com.dortetra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dortetra.android.account.login.LoginActivity;
import com.dortetra.android.main.MainActivity;
import com.dortetra.android.main.PlayVideoActivity;
import com.dortetra.android.ui.pricing.PricingActivity;
import com.dortetra.android.ui.webview.WebviewActivity;
import com.dortetra.android.util.Constants;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.data.SecurePrefs;

/**
 * The home screen from the app's start against the replacement server: the server's notice (hidden for good once
 * dismissed, "read more" opening the page), the menu tiles and where they lead, the login prompt for a logged-out
 * user, "how to use", the price and the AI entry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTest {

    @BeforeClass
    public static void startServer() {
        StartTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartTest.stopServer();
    }

    /** The start, once the notice the server sent at an earlier start is cached (the banner shows the cached one). */
    static MainActivity startWithNotice() {
        MainActivity first = (MainActivity) StartTest.start();
        SecurePrefs prefs = first.preferenceManager;
        // Polls up to 100 rounds of 50 ms until the first start's background work has written
        // "notice"; an empty string means it is not saved yet.
        for (int i = 0; i < 100 && prefs.getString("notice").isEmpty(); i++) {
            StartTest.idle(50);
        }
        first.finish();
        // The second start finds the notice already cached, and the banner displays what is
        // cached.
        return (MainActivity) StartTest.start();
    }

    static int destination(MainActivity main) {
        // Yields the id of the graph destination now shown, which tests compare with fragment R.id
        // values.
        return main.navHost.getNavController().getCurrentDestination().getId();
    }

    static View tile(MainActivity main, int position) {
        RecyclerView tiles = main.findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition only finds tiles the RecyclerView has laid out, so this
        // relies on the tile being on screen at the size set in @Config.
        return tiles.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until the login the start's session renewal saves is stored (its token new and steady for a second). */
    static void waitForTheRenewedSession(MainActivity main, String signedIn) {
        String token = signedIn;
        // still grows only while the stored token differs from the signed-in one and equals the
        // previous read, and resets on any change. Twenty steady rounds of 50 ms make the one
        // second, with 400 rounds (20 s) as the cap. Example: a token that changes in round 5 and
        // then holds ends the loop in round 25.
        for (int i = 0, still = 0; i < 400 && still < 20; i++) {
            StartTest.idle(50);
            String now = main.preferenceManager.getString("token");
            still = now.equals(token) && !now.equals(signedIn) ? still + 1 : 0;
            token = now;
        }
        StartTest.idle(500); // the rest of that login is saved
    }

    @Test
    public void theNoticeShowsUntilDismissedAndReadMoreOpensThePage() throws Exception {
        StartTest.server.publishNotice("7", "Mock *exams* start on Monday.", "https://example.org/mock", true);
        StartTest.signIn("0911000041", "Meron Bekele", "12");

        MainActivity main = startWithNotice();
        View notice = main.findViewById(R.id.notice);
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertEquals("Mock *exams* start on Monday.", ((TextView) main.findViewById(R.id.body_tv)).getText().toString());
        StartTest.show("home-notice", main);

        main.findViewById(R.id.read_more_btn).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.org/mock", page.getStringExtra(Constants.EXTRA_WEBVIEW_URL));
        // The page title is the notice body with its asterisks removed, while the banner above
        // keeps them.
        assertEquals("Mock exams start on Monday.", page.getStringExtra(Constants.EXTRA_WEBVIEW_TITLE));

        main.findViewById(R.id.dismiss_btn).performClick();
        assertEquals(View.GONE, notice.getVisibility());
        main.finish();
        // A fresh start shows that the dismissal is stored, not just held in the finished
        // activity's views.
        MainActivity again = (MainActivity) StartTest.start();
        assertEquals(View.GONE, again.findViewById(R.id.notice).getVisibility());
    }

    @Test
    public void theTilesLeadToTheirScreens() throws Exception {
        StartTest.signIn("0911000042", "Yonas Tadesse", "11");
        MainActivity main = (MainActivity) StartTest.start();
        RecyclerView tiles = main.findViewById(R.id.recycler_view);
        // Exactly four tiles; collectText appends each label followed by a newline, which gives
        // the expected string in tile order.
        assertEquals(4, tiles.getAdapter().getItemCount());
        StringBuilder names = new StringBuilder();
        StartTest.collectText(tiles, names);
        assertEquals("Exams\nStudy\nCompetition\nPayment\n", names.toString());

        // Tile i must land on destinations[i]; navigateUp returns to home so the next tile is
        // clicked from there.
        int[] destinations = {R.id.examSubjectsFragment, R.id.studyTapsFragment, R.id.competitionFragment, R.id.paymentFragment};
        for (int i = 0; i < 4; i++) {
            tile(main, i).performClick();
            // idle(1) lets the navigation run before the destination id is read.
            StartTest.idle(1);
            assertEquals(destinations[i], destination(main));
            main.navHost.getNavController().navigateUp();
            StartTest.idle(1);
        }
    }

    @Test
    public void aLoggedOutUserIsAskedToLogIn() throws Exception {
        StartTest.signIn("0911000043", "Lidya Haile", "12");
        String signedIn = new SecurePrefs(StartTest.application()).getString("token");
        MainActivity main = (MainActivity) StartTest.start();
        // The start renews the session in the background and saves the fresh login (isLoggedIn with it): log out
        // once that settled, or the renewal logs the user in again between the clicks.
        waitForTheRenewedSession(main, signedIn);
        main.preferenceManager.putBoolean("isLoggedIn", false);

        // For a logged-out user, the tile at position 2 keeps home in place and raises a dialog
        // whose positive button starts the login screen.
        tile(main, 2).performClick();
        StartTest.idle(1);
        assertEquals(R.id.homeFragment, destination(main));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartTest.idle(1);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The AI entry goes straight to login, since the next started activity is read right after
        // the click with no dialog in between.
        main.findViewById(R.id.start_chatting).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void howToUseTelegramThePriceAndTheAiEntry() throws Exception {
        StartTest.signIn("0911000044", "Samuel Getachew", "11");
        MainActivity main = (MainActivity) StartTest.start();
        // The price is for visitors: a logged-in user does not see it.
        assertEquals(View.GONE, main.findViewById(R.id.price_tv).getVisibility());

        main.findViewById(R.id.play_video).performClick();
        assertEquals(PlayVideoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A real HTTP request to sourceUrl plus the video path, so it needs the running server; it
        // must answer 200 with an MP4 content type.
        HttpURLConnection video = (HttpURLConnection) new URL(Constants.sourceUrl() + main.getString(R.string.how_to_use_video)).openConnection();
        assertEquals(200, video.getResponseCode());
        assertEquals("video/mp4", video.getContentType());
        // Telegram in the toolbar opens the link the server's notice gave.
        for (int i = 0; i < 100 && main.preferenceManager.getString("telegram").isEmpty(); i++) {
            StartTest.idle(50);
        }
        // Clicked only after the polling above sees a stored "telegram" value, which the started
        // intent's data string must match.
        shadowOf(main).clickMenuItem(R.id.telegram);
        assertEquals("https://t.me/example", shadowOf(main).getNextStartedActivity().getDataString());
        // The view is gone for this user, but performClick still runs its listener, so the pricing
        // screen is started anyway.
        main.findViewById(R.id.price_tv).performClick();
        assertEquals(PricingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.start_chatting).performClick();
        StartTest.idle(1);
        assertEquals(R.id.chatFragment, destination(main));
        // The chat replaces the home screen; back on it, its tiles are there again.
        main.navHost.getNavController().navigateUp();
        StartTest.idle(1);
        // navigateUp from the chat returns to home within the same activity instead of finishing
        // it.
        assertFalse(main.isFinishing());
        assertNotNull(main.findViewById(R.id.recycler_view));
    }
}
