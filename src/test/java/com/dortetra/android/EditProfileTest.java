/*
 * Tests editing the profile through the app's screens. Unlike the other classes, it starts a fresh
 * stub server for each test. Each test signs in through ProfileTest.signedInStart, opens the
 * profile from the drawer, and taps its first row to reach the edit screen. The name goes through
 * a bottom sheet dialog whose input and button are driven directly. The picture goes through an
 * ACTION_PICK intent, whose result is fed back through Robolectric's activity shadow with a file
 * the test writes. Outcomes are checked in SecurePrefs, in toasts, and by fetching the stored
 * picture from the server.
 */
package com.dortetra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dortetra.android.main.MainActivity;
import com.dortetra.android.ui.profile.ProfileFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.data.SecurePrefs;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The edit-profile screen from the app's start against the replacement server: the name through
 * its sheet, the picture through the picker's result, and the checks on both.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EditProfileTest {
    @Before
    public void startServer() {
        StartTest.startServer();
    }

    @After
    public void stopServer() {
        // The server is stopped only when one is set.
        if (StartTest.server != null) {
            StartTest.stopServer();
        }
    }

    @Test
    public void aUserChangesNameAndPictureAndSeesThemAfterReopening() throws IOException {
        MainActivity main = ProfileTest.signedInStart("0911000301", "Selam Girma");
        Fragment edit = openEditProfile(main);
        SecurePrefs prefs = new SecurePrefs(StartTest.application());

        submitName(edit, "Selam G. Tesfaye");
        // The name is saved asynchronously, so the test polls SecurePrefs instead of reading it
        // right after the click.
        ProfileTest.waitFor(() -> prefs.getString("name").equals("Selam G. Tesfaye"));
        assertEquals("Selam G. Tesfaye", ((TextView) nameRow(edit).findViewById(R.id.value_text)).getText().toString());

        Intent pick = clickPicture(main, edit);
        // The shadow delivers the result to the activity as if the picker had returned the file's
        // Uri with RESULT_OK.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(main))));
        // The image value stays empty until the upload stores one, so the first non-empty value
        // marks the upload as done.
        ProfileTest.waitFor(() -> !prefs.getString("image").isEmpty());
        assertEquals("Your picture was changed", ShadowToast.getTextOfLatestToast());
        // The server serves the stored picture where the app loads it from.
        String url = com.dortetra.android.util.Constants.profileImageUrl + prefs.getString("image");
        try (Response image = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(image.isSuccessful() && image.body().bytes().length > 0);
        }

        // The screen closed itself; reopened, the profile shows the new name.
        StartTest.idle(1);
        ProfileFragment profile = (ProfileFragment) ProfileTest.openFromDrawer(main, R.id.nav_profile);
        assertEquals("Selam G. Tesfaye", ProfileTest.text(ProfileTest.row(profile, 0), R.id.name));
        // A default of true makes a missing key fail, so the flag must have been written and must
        // now be false.
        assertFalse(main.getSharedPreferences("DATA_STORE", 0).getBoolean("changeIsMade", true));
    }

    @Test
    public void anEmptyNameAndACancelledPickChangeNothing() throws IOException {
        MainActivity main = ProfileTest.signedInStart("0911000302", "Yonas Haile");
        Fragment edit = openEditProfile(main);
        SecurePrefs prefs = new SecurePrefs(StartTest.application());

        submitName(edit, "");
        // An empty name is refused with a toast, and the stored name keeps its old value.
        ProfileTest.waitFor(() -> "Missing name".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Yonas Haile", prefs.getString("name"));

        Intent pick = clickPicture(main, edit);
        // A cancelled pick carries no data and must leave the image value empty.
        shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null);
        StartTest.idle(1);
        assertEquals("Task cancelled", ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs.getString("image"));
    }

    static Fragment openEditProfile(MainActivity main) {
        ProfileFragment profile = (ProfileFragment) ProfileTest.openFromDrawer(main, R.id.nav_profile);
        ProfileTest.click(ProfileTest.row(profile, 0));
        // The nav host's primary navigation fragment is the destination currently shown, and it is
        // checked by its class's simple name.
        Fragment edit = main.navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("EditProfileFragment", edit.getClass().getSimpleName());
        return edit;
    }

    static View nameRow(Fragment edit) {
        return edit.requireView().findViewById(R.id.name_layout);
    }

    static void submitName(Fragment edit, String name) {
        ProfileTest.click(nameRow(edit));
        // The row click opens the sheet, which is then the latest dialog Robolectric has recorded.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.sheet_input)).setText(name);
        sheet.findViewById(R.id.sheet_button).performClick();
        StartTest.idle(1);
    }

    /** Taps the picture: the picker's intent goes out for a result. */
    static Intent clickPicture(MainActivity main, Fragment edit) {
        ProfileTest.click(edit.requireView().findViewById(R.id.image));
        // getNextStartedActivityForResult returns the next recorded for-result start, or null when
        // the tap started none.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(pick);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        return pick.intent;
    }

    /** The image the picker hands back: a small file in the app's cache. */
    static File picture(Activity activity) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 120, 200));
        File file = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file name is fixed, so each call overwrites the previous file.
        return file;
    }
}
