/*
 * Exercises the profile screen of MainActivity under Robolectric, with a stub server that
 * StartTest starts and stops around every test, so stopping it partway through one test does not
 * affect the next. signedInStart waits for the start's session renewal before anything is changed,
 * and openFromDrawer returns the fragment the drawer opens. row, chooseInRow and latestDialog
 * reach into the list and the dialogs its rows open. Changes are confirmed by polling the
 * fragment's stored preferences with waitFor; the row views are only checked after leaving the
 * screen and opening it again.
 */
package com.dortetra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dortetra.android.main.MainActivity;
import com.dortetra.android.ui.profile.ProfileFragment;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import app.data.SecurePrefs;

import stubserver.StubServer;

/**
 * The profile screen from the app's start against the replacement server: the stored user shown in
 * rows, and the school, section and region changes through the rows' dialogs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProfileTest {
    @Before
    public void startServer() {
        StartTest.startServer();
    }

    @After
    public void stopServer() {
        StartTest.stopServer();
    }

    @Test
    public void aUserChangesSchoolSectionAndRegionAndSeesThemAfterReopening() throws IOException {
        MainActivity main = signedInStart("0911000201", "Hanna Bekele");
        ProfileFragment profile = (ProfileFragment) openFromDrawer(main, R.id.nav_profile);
        // Row 0 shows the user's name and school; rows 2, 3 and 4 are school, section and region,
        // and each opens a dialog when clicked.
        assertEquals("Hanna Bekele", text(row(profile, 0), R.id.name));

        // School: a text dialog prefilled with the current value.
        click(row(profile, 2));
        AlertDialog school = latestDialog();
        // The dialog's text field is found by walking its view tree for the first EditText.
        firstEditText(school.getWindow().getDecorView()).setText("Bole Preparatory");
        school.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The wait is on the stored value, not the row, and the toast is read after it, so it is
        // the toast this change produced.
        waitFor(() -> profile.preferences.getString("school").equals("Bole Preparatory"));
        assertEquals("Your school was changed", ShadowToast.getTextOfLatestToast());

        // Section and region: a single choice of the app's lists.
        chooseInRow(profile, 3, "Natural");
        waitFor(() -> profile.preferences.getString("section").equals("Natural"));
        // The section's toast is not checked. The region's is, after its own wait, so it is the
        // later of the two.
        chooseInRow(profile, 4, "Amhara");
        waitFor(() -> profile.preferences.getString("region").equals("Amhara"));
        assertEquals("Your region was changed", ShadowToast.getTextOfLatestToast());

        // Reopened, the screen shows the new values.
        main.navHost.getNavController().navigateUp();
        StartTest.idle(1);
        ProfileFragment reopened = (ProfileFragment) openFromDrawer(main, R.id.nav_profile);
        assertEquals("Bole Preparatory", text(row(reopened, 0), R.id.school));
        assertEquals("Bole Preparatory", text(row(reopened, 2), R.id.name_tv));
        assertEquals("Natural", text(row(reopened, 3), R.id.name_tv));
        assertEquals("Amhara", text(row(reopened, 4), R.id.name_tv));
        StartTest.show("profile", main);
    }

    @Test
    public void aFailedRequestKeepsTheStoredValue() throws IOException {
        MainActivity main = signedInStart("0911000202", "Dawit Alemu");
        ProfileFragment profile = (ProfileFragment) openFromDrawer(main, R.id.nav_profile);
        // Read while the server still runs, so the comparison is against the value stored before
        // the failure.
        String region = profile.preferences.getString("region");
        StartTest.server.stop();

        chooseInRow(profile, 4, "Afar");
        // Robolectric clears shown toasts between tests, so any toast here comes from this failed
        // request.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Something went wrong, check your connection and try again", ShadowToast.getTextOfLatestToast());
        assertEquals(region, profile.preferences.getString("region"));
    }

    static MainActivity signedInStart(String phone, String name) throws IOException {
        StartTest.signIn(phone, name, "12");
        String signedInToken = new SecurePrefs(StartTest.application()).getString("token");
        MainActivity main = (MainActivity) StartTest.start();
        // The start renews the session in the background and stores the login again; the profile is
        // changed after that, or the stored login would cover the changes.
        waitFor(() -> !main.preferenceManager.getString("token").equals(signedInToken));
        // waitFor fails the test if the token never changes, and the extra idle(500) gives further
        // background work a turn after the new token is written.
        StartTest.idle(500);
        return main;
    }

    /** Picks the drawer item, as the user does, and returns the screen it opens. */
    static Fragment openFromDrawer(MainActivity main, int item) {
        // performIdentifierAction runs the menu's selection handler as a tap would, and the nav
        // host's primary navigation fragment is the screen now shown.
        NavigationView drawer = main.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(item, 0);
        StartTest.idle(1);
        Fragment shown = main.navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        assertNotNull(shown);
        return shown;
    }

    static View row(ProfileFragment profile, int position) {
        RecyclerView list = profile.requireView().findViewById(R.id.recycler_view);
        // RecyclerView creates holders only during layout, so the list is measured and laid out by
        // hand first. 720×1280 px is the 360×640 dp screen from the test's qualifiers at xhdpi's
        // factor of 2. A position beyond what fits in that height has no holder and fails
        // assertNotNull.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void click(View view) {
        view.performClick();
        StartTest.idle(1);
    }

    /**
     * Depth-first search in child order that returns the view itself if it is an EditText,
     * otherwise the first one found below it, or null if there is none.
     */
    static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static AlertDialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails unless the newest dialog is a showing androidx AlertDialog; a platform AlertDialog
        // fails the instanceof as well.
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        return (AlertDialog) dialog;
    }

    /**
     * Clicks every list entry whose text equals the choice, then confirms. The loop does not stop
     * at the first match, and with no match nothing is picked before the positive button is
     * pressed. Entries must be CharSequence for the cast to succeed.
     */
    static void chooseInRow(ProfileFragment profile, int position, String choice) {
        click(row(profile, position));
        AlertDialog dialog = latestDialog();
        ListView choices = dialog.getListView();
        for (int i = 0; i < choices.getCount(); i++) {
            if (choice.contentEquals((CharSequence) choices.getItemAtPosition(i))) {
                shadowOf(choices).performItemClick(i);
            }
        }
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        StartTest.idle(1);
    }

    /**
     * A single-method interface so the tests can pass lambdas to waitFor.
     */
    interface Condition {
        boolean holds();
    }

    static void waitFor(Condition condition) {
        // Polls up to 200 rounds of StartTest.idle(25), then asserts once more, so a condition
        // that never holds fails the test instead of returning quietly.
        for (int i = 0; i < 200 && !condition.holds(); i++) {
            StartTest.idle(25);
        }
        assertTrue(condition.holds());
    }
}
