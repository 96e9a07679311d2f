/*
 * Robolectric tests for the three plain screens the home screen opens. Each test builds its
 * activity with Robolectric.buildActivity(...).setup(), which carries it through create, start and
 * resume. It then reads what Robolectric's shadows recorded: the URL or data a WebView was asked
 * to load, a VideoView's URI, or a TextView's text. One stub server, held statically in StartTest,
 * is started before the first test and stopped after the last.
 */
package com.dortetra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import com.dortetra.android.main.PlayVideoActivity;
import com.dortetra.android.ui.pricing.PricingActivity;
import com.dortetra.android.ui.webview.WebviewActivity;
import com.dortetra.android.util.Constants;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.data.SecurePrefs;

/**
 * The plain screens the home screen opens: a web page (or a notice's own text), the "how to use" video and the
 * price.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    // The file server the video and pages hang off; Constants keeps its address for the whole run.
    @BeforeClass
    public static void startServer() {
        StartTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartTest.stopServer();
    }

    @Test
    public void theWebPageShowsItsTitleAndLoadsItsUrlOrText() {
        Intent link = new Intent(StartTest.application(), WebviewActivity.class)
                .putExtra(Constants.EXTRA_WEBVIEW_TITLE, "Exam timetable")
                .putExtra(Constants.EXTRA_WEBVIEW_URL, "https://example.org/timetable");
        // Without EXTRA_WEBVIEW_PRIVATE the URL extra is loaded as an address, so the shadow
        // records it as the last loaded URL.
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, link).setup().get();
        assertEquals("Exam timetable", page.getTitle().toString());
        assertEquals("https://example.org/timetable", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        Intent text = new Intent(StartTest.application(), WebviewActivity.class)
                .putExtra(Constants.EXTRA_WEBVIEW_TITLE, "Notice")
                .putExtra(Constants.EXTRA_WEBVIEW_URL, "Practice quizzes are open.")
                .putExtra(Constants.EXTRA_WEBVIEW_PRIVATE, true);
        // With EXTRA_WEBVIEW_PRIVATE set to true, the same extra is treated as page content.
        // Nothing is loaded by URL, and the text arrives through loadDataWithBaseURL.
        WebviewActivity notice = Robolectric.buildActivity(WebviewActivity.class, text).setup().get();
        WebView webView = notice.findViewById(R.id.webview);
        // A null last URL proves the private text was never passed to loadUrl as an address.
        assertNull(shadowOf(webView).getLastLoadedUrl());
        assertEquals("Practice quizzes are open.", shadowOf(webView).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void theVideoPlaysFromTheFileServer() {
        PlayVideoActivity video = Robolectric.buildActivity(PlayVideoActivity.class).setup().get();
        VideoView view = video.findViewById(R.id.video);
        // Only the end of the path is compared, so the assertion holds whatever server address the
        // run was given.
        assertTrue(shadowOf(view).getVideoURIString().endsWith("videos/how_to_use.mp4"));
    }

    @Test
    public void thePriceIsTheOneTheServerAnnounced() {
        // The price text is stored under "pricing" before the activity is built, because the
        // screen reads it during setup(). Nothing here fetches it from the server.
        new SecurePrefs(StartTest.application()).putString2("pricing", "Full access: 500 Birr. One year");
        PricingActivity pricing = Robolectric.buildActivity(PricingActivity.class).setup().get();
        // The stored string is shown unchanged, with no formatting or splitting of its parts.
        assertEquals("Full access: 500 Birr. One year", ((TextView) pricing.findViewById(R.id.price_tv)).getText().toString());
    }
}
