package com.dortetra.android

import android.app.Activity
import android.os.Looper
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.data.SecurePrefs
import com.dortetra.android.R
import com.dortetra.android.account.login.LoginActivity
import com.dortetra.android.main.MainActivity
import com.google.android.material.navigation.NavigationView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The account jobs from the app's start (StartTest's harness) against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AccountTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StartTest.startServer()

        @AfterClass @JvmStatic fun stopServer() = StartTest.stopServer()
    }

    private val prefs get() = SecurePrefs(RuntimeEnvironment.getApplication())

    /** Runs the main thread until the condition holds (requests finish on other threads). */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun nextActivity(): String? =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    @Test fun anExpiredTokenIsRefreshedAndTheRequestRetried() {
        StartTest.signIn("0911000102", "Yonas Bekele", "11")
        val oldToken = prefs.getString("token")
        StartTest.server.expireTokens("0911000102")

        val main: Activity = StartTest.start()

        // The start's notice request met a 401; the interceptor renewed the token and sent it again.
        waitFor("the notice after the refresh") { prefs.getString("pricing").isNotEmpty() }
        assertNotEquals(oldToken, prefs.getString("token"))
        assertFalse(main.isFinishing)
    }
}
