/*
 * Robolectric tests for the settings screen, reached from a signed-in start through the drawer.
 * Before each test, AppCompat's static set of live activities is cleared and a new stub server is
 * started. After each test, night mode and the app locales are put back to their defaults and the
 * server is stopped, since both settings are process-wide and would carry into later tests. Rows
 * are fetched by adapter position after forcing a layout, then clicked through ProfileTest.click.
 * Effects are read from started intents, AppCompatDelegate, shared preferences and pixels drawn
 * from the window.
 */
package com.dortetra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.dortetra.android.main.MainActivity;
import com.dortetra.android.util.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collection;

/**
 * The settings screen from the app's start: each row does what its click handler does, and the
 * footer shows the version.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsTest {
    /**
     * This runs before every test, not once per class, so each test gets its own server and a
     * cleared activity set.
     */
    @Before
    public void startServer() throws ReflectiveOperationException {
        forgetEarlierActivities();
        StartTest.startServer();
    }

    /**
     * AppCompat keeps the live activities in a static set, and the sandbox keeps it from one test
     * class to the next. The dark mode and language switches recreate every activity in it, and an
     * activity an earlier test left running dies with a traversal barrier its reset looper no longer
     * holds ("synchronization barrier token has not been posted"). Only this test's activities stay.
     */
    static void forgetEarlierActivities() throws ReflectiveOperationException {
        // getDeclaredField throws NoSuchFieldException if the field is absent, failing set-up
        // rather than skipping the clear.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    @After
    public void stopServer() {
        // @After runs even when an assertion failed midway, so later tests always start in system
        // night mode and the default locale.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
        // The guard skips stopping when StartTest.server was never set, for instance when set-up
        // failed before startServer ran.
        if (StartTest.server != null) {
            StartTest.stopServer();
        }
    }

    @Test
    public void eachSettingsRowDoesItsJob() throws IOException {
        MainActivity main = ProfileTest.signedInStart("0911000401", "Liya Tadesse");
        Fragment settings = ProfileTest.openFromDrawer(main, R.id.nav_settings);
        // Row positions this test relies on: 0 language, 1 dark mode, 2 privacy policy, 3 rating,
        // 4 the version footer.
        assertEquals("App language", text(row(settings, 0), R.id.title));
        assertEquals("Current version: 2.0.1", text(row(settings, 4), R.id.version));
        StartTest.show("settings", main);
        assertTheDarkModeIconShows(main);

        ProfileTest.click(row(settings, 2));
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // The privacy page is an ACTION_VIEW intent to the source URL plus "privacy-policy", so it
        // opens outside the app.
        assertEquals(Constants.sourceUrl() + "privacy-policy", privacy.getDataString());

        ProfileTest.click(row(settings, 3));
        Intent rate = shadowOf(main).getNextStartedActivity();
        // Rating opens the store's details page for the app's own package id.
        assertEquals("market://details?id=com.dortetra.android", rate.getDataString());

        // Dark mode and the language apply to the whole app (the activity is made again).
        ProfileTest.click(row(settings, 1));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The screen made again in dark mode: its light text stands on a dark background.
        StartTest.idle(100);
        // main has been recreated, so the resumed activity is looked up through the lifecycle
        // monitor instead of reusing main; the first one found is taken.
        Activity dark = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).iterator().next();
        TextView title = dark.findViewById(R.id.title);
        View screen = dark.getWindow().getDecorView();
        // The decor view is drawn into a bitmap so real pixel colours can be checked, not just
        // theme attributes.
        Bitmap drawn = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(drawn));
        // The pixel 10 px in from the bottom-left corner stands for the background; a luminance
        // under 0.2 counts as dark.
        assertTrue(Color.luminance(drawn.getPixel(10, screen.getHeight() - 10)) < 0.2f);
        assertTrue(Color.luminance(title.getCurrentTextColor()) > 0.6f);
        StartTest.show("settings-dark", dark);
        assertTheDarkModeIconShows(dark);
    }

    /** The dark-mode row's icon stands out from the screen's background (a contrast of 3:1 or more). */
    static void assertTheDarkModeIconShows(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        Bitmap drawn = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(drawn));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Child 1 is the dark-mode row; this needs the list laid out with at least two rows
        // attached.
        View icon = list.getChildAt(1).findViewById(R.id.icon);
        int[] at = new int[2];
        icon.getLocationInWindow(at);
        // The icon is sampled at its centre, in window coordinates, which match the decor view's
        // bitmap.
        float iconLight = Color.luminance(drawn.getPixel(at[0] + icon.getWidth() / 2, at[1] + icon.getHeight() / 2));
        float background = Color.luminance(drawn.getPixel(10, screen.getHeight() - 10));
        // This is the standard relative-luminance contrast ratio. For example, white on black
        // gives (1 + 0.05) / (0 + 0.05) = 21. An icon at 0.5 on a background at 0.05 gives 0.55 /
        // 0.10 = 5.5, which passes. Equal luminances give 1, which fails.
        float contrast = (Math.max(iconLight, background) + 0.05f) / (Math.min(iconLight, background) + 0.05f);
        assertTrue("contrast " + contrast, contrast >= 3f);
    }

    @Test
    public void theLanguageIsStoredAndApplied() throws IOException {
        MainActivity main = ProfileTest.signedInStart("0911000402", "Kebede Ayele");
        Fragment settings = ProfileTest.openFromDrawer(main, R.id.nav_settings);

        ProfileTest.click(row(settings, 0));
        androidx.appcompat.app.AlertDialog languages = ProfileTest.latestDialog();
        // Picking list item 1 is expected to store index 1 and set the locale tag "so".
        shadowOf(languages.getListView()).performItemClick(1);
        StartTest.idle(1);

        // Stored where the login screen reads it, and made the app's locale.
        assertEquals(1, main.getSharedPreferences("DATA_STORE", 0).getInt("language", 0));
        // toLanguageTags joins tags with commas; exactly one tag is expected here.
        assertEquals("so", AppCompatDelegate.getApplicationLocales().toLanguageTags());
    }

    static View row(Fragment settings, int position) {
        RecyclerView list = settings.requireView().findViewById(R.id.recyclerView);
        // Measuring and laying out at a fixed 720 by 1280 px makes the RecyclerView bind holders
        // up to position 4, even if no frame has laid it out yet.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // findViewHolderForAdapterPosition returns null for a position not bound, which
        // assertNotNull turns into a test failure.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    static String text(View row, int id) {
        // This fails with a ClassCastException if the id's view is not a TextView, and with a
        // NullPointerException if the row lacks it.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
