/*
 * Robolectric tests of the app's launch, plus the static helpers the other test classes share.
 * startServer and stopServer run a StubServer per class and publish its URLs as system properties.
 * signIn registers and verifies a user over HTTP and saves the login in SecurePrefs. start then
 * boots the manifest's launcher activity. idle sleeps in real time so background work can
 * progress, then drains the main looper. show and collectText dump a screen's visible text and a
 * PNG. Order matters: a test signs in or adds a root binary before start, because the launch
 * chooses where to go from that state.
 */
package com.dortetra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dortetra.android.account.login.LoginActivity;
import com.dortetra.android.data.remote.response.LoginResponse;
import com.dortetra.android.main.MainActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.data.SecurePrefs;
import auth.AuthManager;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/**
 * The app's start on Robolectric's device against the replacement server: the launcher intent of the manifest, the
 * session check, and the screen it lands on. Each case prints the text on the screen and saves it as a PNG under
 * target/screens/ (README: mvn -B -q test -Dtest=StartTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    /**
     * The field is static so the helpers and the other test classes reach the running server;
     * SettingsTest checks it for null.
     */
    static StubServer server;

    @BeforeClass
    public static void startServer() {
        // Every test class gets a new server on the test JVM's one port (TestDortetra.SERVER_PORT).
        server = StubServer.start(TestDortetra.SERVER_PORT);
        // The app's URLs come from these properties, and they are set before any test builds an
        // activity.
        System.setProperty("dortetra.baseUrl", server.baseUrl());
        System.setProperty("dortetra.sourceUrl", server.sourceUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void loggedOutTheStartLandsOnTheLoginScreen() throws IOException {
        Activity main = start();

        // The shadow records the started intent without launching it, so the test builds
        // LoginActivity from that intent itself.
        Intent next = shadowOf(application()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        idle(1);
        assertNotNull(login.findViewById(R.id.nav_host_fragment_activity_login));
        show("login", login);
    }

    @Test
    public void loggedInTheStartShowsHomeWithTheDrawer() throws IOException {
        signIn("0911000001", "Abebe Kebede", "12");

        MainActivity main = (MainActivity) start();
        // This polls up to 100 times at 50 ms, about five seconds, until the server's notice fills
        // "pricing"; an empty string means it has not arrived yet.
        for (int i = 0; i < 100 && main.preferenceManager.getString("pricing").isEmpty(); i++) {
            idle(50);
        }

        // A null next activity means the launch did not redirect to login.
        assertNull(shadowOf(application()).getNextStartedActivity());
        assertFalse(main.isFinishing());
        // The server's notice reached the preferences (telegram link, pricing, subscription).
        assertFalse(main.preferenceManager.getString("pricing").isEmpty());
        assertEquals(R.id.homeFragment, main.navHost.getNavController().getCurrentDestination().getId());
        show("home", main);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Passing false opens the drawer without animation, so a single idle is enough before
        // checking that it is open.
        drawer.openDrawer(GravityCompat.START, false);
        idle(1);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals("Abebe Kebede", ((TextView) main.findViewById(R.id.header_name_tv)).getText().toString());
        // The grade "12" passed to signIn is shown as "Grade 12".
        assertEquals("Grade 12", ((TextView) main.findViewById(R.id.header_grade_tv)).getText().toString());
        show("home-drawer", main);
    }

    @Test
    public void logOutFromTheDrawerClearsTheSessionAndOpensLogin() throws IOException {
        signIn("0911000002", "Hana Tesfaye", "11");
        String signedIn = new SecurePrefs(application()).getString("token");
        MainActivity main = (MainActivity) start();
        // The start renews the session in the background (each answer saves a login): log out once that settled.
        String token = signedIn;
        // The loop waits until the token differs from the one signIn saved and then stays the same
        // for 20 straight checks, about one second. It gives up after 400 checks, about 20
        // seconds. For example, if a new token is saved at check 5, still counts 1 to 20 over
        // checks 6 to 25 and the loop ends. Any further change resets still to 0. If the token
        // never changes, still stays 0 and all 400 checks run.
        for (int i = 0, still = 0; i < 400 && still < 20; i++) {
            idle(50);
            String now = main.preferenceManager.getString("token");
            still = now.equals(token) && !now.equals(signedIn) ? still + 1 : 0;
            token = now;
        }
        idle(500); // the rest of that login is saved

        NavigationView drawerMenu = main.findViewById(R.id.nav_view);
        // This runs the menu item as if it were tapped, going through the drawer's item-selected
        // handling.
        drawerMenu.getMenu().performIdentifierAction(R.id.nav_log_out, 0);
        idle(1);

        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(application()).getNextStartedActivity().getComponent().getClassName());
        SecurePrefs prefs = new SecurePrefs(application());
        // isLoggedIn false and an empty name show the session was wiped from SecurePrefs, not just
        // that the screen changed.
        assertFalse(prefs.getBoolean("isLoggedIn"));
        assertEquals("", prefs.getString("name"));
    }

    @Test
    public void aRootedDeviceIsRefused() {
        // An su binary on the device makes it a rooted one.
        ShadowRootBeer.addDeviceBinary("su");

        Activity main = start();

        // A rooted start finishes the launcher and opens nothing else, neither home nor login.
        assertTrue(main.isFinishing());
        assertNull(shadowOf(application()).getNextStartedActivity());
    }

    /** Boots the launcher activity from the manifest's MAIN/LAUNCHER intent, as the device's launcher does. */
    static Activity start() {
        Application app = application();
        // The user allowed notifications when the app asked (MainActivity asks on API 33+).
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // This fails if the manifest declares no MAIN/LAUNCHER activity for the package.
        assertNotNull(launcher);
        try {
            // The class is resolved from the intent's component, so the test follows whatever the
            // manifest names as the launcher.
            Class<? extends Activity> activity =
                    Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
            Activity started = Robolectric.buildActivity(activity, launcher).setup().get();
            idle(1);
            return started;
        } catch (ClassNotFoundException e) {
            // ClassNotFoundException is wrapped in an AssertionError so callers need not declare
            // it.
            throw new AssertionError(e);
        }
    }

    /** A user signed up and verified on the server, whose login is saved the way a finished sign-in saves it. */
    static void signIn(String phone, String name, String grade) throws IOException {
        OkHttpClient http = new OkHttpClient();
        post(http, "auth/signup", new FormBody.Builder().add("phone", phone).add("name", name).add("grade", grade)
                .add("device_info", StubServer.deviceInfo(false)).build());
        // The verification code is taken from the stub server's record of the last code sent to
        // this phone.
        String reply = post(http, "auth/signup/verify", new FormBody.Builder().add("phone", phone)
                .add("otpcode", server.lastCode(phone)).add("device_info", StubServer.deviceInfo(false)).build());
        LoginResponse login = new Gson().fromJson(reply, LoginResponse.class);
        // An error reply, such as a phone already signed up on this server, stops the test here.
        assertFalse(login.isError());
        // The login is saved through AuthManager, the same path a finished sign-in uses, so the
        // next launch sees a signed-in user.
        new AuthManager(new SecurePrefs(application())).saveLogin(login);
    }

    static String post(OkHttpClient http, String path, FormBody body) throws IOException {
        // try-with-resources closes the response. OkHttp returns error statuses as ordinary
        // responses, so their body text comes back rather than an exception.
        try (Response response = http.newCall(new Request.Builder().url(server.baseUrl() + path).post(body).build()).execute()) {
            return response.body().string();
        }
    }

    static Application application() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle(long millis) {
        try {
            // The real sleep lets background threads such as network and database work progress.
            // On interrupt, the flag is restored instead of swallowed.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // This runs every task queued on the main looper, including those posted during the sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Prints the text on the activity's screen and saves the screen as target/screens/NAME.png. */
    static void show(String name, Activity activity) throws IOException {
        View screen = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collectText(screen, text);
        System.out.println("---- screen " + name + " (" + activity.getClass().getSimpleName() + ") ----");
        System.out.print(text);
        // createBitmap throws if the decor view has zero width or height, which happens if the
        // window was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // mkdirs creates target/screens relative to the working directory; PNG is lossless, so the
        // quality argument has no effect.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getPath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    static void collectText(View view, StringBuilder text) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Each non-empty TextView, Buttons included, adds one line to the text.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), text);
            }
        }
    }
}
