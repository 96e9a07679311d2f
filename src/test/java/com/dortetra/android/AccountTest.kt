/*
 * Drives the real login, sign-up, code, devices and main screens under Robolectric against a
 * StubServer that StartTest runs for the whole class. Requests finish on other threads, so every
 * step that waits on the server goes through waitFor, which idles the main looper until a
 * condition holds. nextActivity pops started intents in order, and loginScreen and home build the
 * screen the start opens. Codes come either from the server's record of what it sent or from the
 * log line that the phone sign-in writes.
 */
package com.dortetra.android

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.data.SecurePrefs
import com.dortetra.android.account.login.LoginActivity
import com.dortetra.android.main.MainActivity
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import `in`.aabhasjindal.otptextview.OtpTextView
import okhttp3.FormBody
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/**
 * The account screens from the app's start (StartTest's harness) against the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AccountTest {
    companion object {
        /**
         * The server is started once for the class, so accounts made by one test are still there
         * in the next; each test uses its own numbers.
         */
        @BeforeClass @JvmStatic fun startServer() = StartTest.startServer()

        @AfterClass @JvmStatic fun stopServer() = StartTest.stopServer()
    }

    /**
     * A new SecurePrefs on every read, so assertions see whatever the app stored last.
     */
    private val prefs get() = SecurePrefs(RuntimeEnvironment.getApplication())

    /** Runs the main thread until the condition holds (requests finish on other threads). */
    private fun waitFor(what: String, condition: () -> Boolean) {
        // Up to 400 rounds of StartTest.idle(25), checking the condition after each; on timeout
        // the error names what was awaited.
        repeat(400) {
            StartTest.idle(25)
            if (condition()) return
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Each call removes the intent it returns from the shadow's queue, so consecutive calls see
     * successive started activities.
     */
    private fun nextActivity(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** The start while logged out, and the login screen it opens. */
    private fun loginScreen(): LoginActivity {
        // Started logged out, the first intent must open LoginActivity; setup runs it to resumed,
        // and idle(1) lets its first posted work run.
        StartTest.start()
        val next = nextActivity()!!
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(LoginActivity::class.java, next).setup().get().also { StartTest.idle(1) }
    }

    /** The start while logged in, once its session renewal settled (each answer saves a login). */
    private fun home(): MainActivity {
        // Returns only after the token has moved away from the one saved at sign-in and then
        // stayed the same for 20 checks in a row. Reads of the old token keep the count at 0 and
        // the first new value resets it, so the 21st identical read ends the wait. A start that
        // never renews the token times out.
        val signedIn = prefs.getString("token")
        val main = StartTest.start() as MainActivity
        var token = signedIn
        var still = 0
        waitFor("the start's session renewal") {
            val now = main.preferenceManager.getString("token")
            still = if (now == token && now != signedIn) still + 1 else 0
            token = now
            still >= 20
        }
        return main
    }

    private fun LoginActivity.destination(): Int =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_login) as NavHostFragment)
            .navController.currentDestination!!.id

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

    /**
     * The screen that follows depends on the server's answer: an unknown number opens the sign-up
     * form, a known one the code screen, and one on too many devices the devices page.
     */
    private fun LoginActivity.submitPhone(digits: String, screen: Int) {
        type(R.id.phone, digits)
        tap(R.id.submit)
        waitFor("the screen after the number") { destination() == screen }
    }

    /** Types the code into the code box, as the user does. */
    private fun View.typeCode(code: String) = (findViewById<OtpTextView>(R.id.otp_view).getChildAt(0) as EditText).setText(code)

    /** The code the phone sign-in "texted" to the number, as the device's log shows it. */
    private fun smsCode(phone: String) =
        ShadowLog.getLogsForTag("PhoneAuthProvider").last { it.msg.startsWith("SMS to $phone:") }.msg.takeLast(6)

    /**
     * Success means the login screen finishes after starting MainActivity, with the logged-in flag
     * saved.
     */
    private fun LoginActivity.submitCode(code: String) {
        window.decorView.typeCode(code)
        tap(R.id.submit)
        waitFor("home") { isFinishing }
        assertEquals(MainActivity::class.java.name, nextActivity()!!.component!!.className)
        assertTrue(prefs.getBoolean("isLoggedIn"))
    }

    @Test fun aNewNumberSignsUpLogsOutLogsInAgainAndChangesItsNumber() {
        // No account has the number, so the sign-up form opens; its grade comes from the server's list.
        var login = loginScreen()
        // The number is typed without its country code; the server records its codes under the
        // number with +251 in front, as the lastCode calls show.
        login.submitPhone("911223344", R.id.signUpFragment)
        login.tap(R.id.grade_input)
        // At least two rows must be laid out before the search and the click below can use them.
        waitFor("the server's grades") { (login.findViewById<RecyclerView>(R.id.recyclerview)?.childCount ?: 0) >= 2 }
        // Each search filters the server's whole list, and an empty one shows it all again.
        val grades = { (login.findViewById<RecyclerView>(R.id.recyclerview).adapter as ListAdapter<*, *>).currentList }
        val search = login.findViewById<SearchView>(R.id.search)
        search.setQuery("12", false)
        waitFor("the search") { grades() == listOf("Grade 12") }
        // Each query filters the whole list from the server rather than the previous result, so
        // "11" after "12" still finds Grade 11.
        search.setQuery("11", false)
        waitFor("another search") { grades() == listOf("Grade 11") }
        search.setQuery("", false)
        waitFor("every grade") { grades() == listOf("Grade 11", "Grade 12") && login.findViewById<RecyclerView>(R.id.recyclerview).childCount >= 2 }
        login.findViewById<RecyclerView>(R.id.recyclerview).getChildAt(1).performClick()
        waitFor("the form again") { login.destination() == R.id.signUpFragment }
        assertEquals("Grade 12", login.findViewById<TextView>(R.id.grade_input).text.toString())
        login.type(R.id.name_input, "Selam Girma")
        login.type(R.id.school_input, "Bole High School")
        login.tap(R.id.female_radio)
        // setText with filter false fills the dropdown field without opening its suggestions.
        login.findViewById<AutoCompleteTextView>(R.id.department_input).setText("Natural", false)
        login.findViewById<AutoCompleteTextView>(R.id.region_input).setText("Amhara", false)
        login.tap(R.id.submit)
        waitFor("the code screen") { login.destination() == R.id.otpFragment }
        login.submitCode(StartTest.server.lastCode("+251911223344"))
        assertEquals("Selam Girma", prefs.getString("name"))
        // The form shows the grade's name, but the saved value is its number: "Grade 12" is stored
        // as "12".
        assertEquals("12", prefs.getString("grade"))

        // Log out from the drawer: the session and the database are emptied and the login screen opens.
        var main = home()
        // A row is written straight into Subject, so the log-out's wipe of the database can be
        // seen.
        main.database.openHelper.writableDatabase.execSQL(
            "INSERT INTO Subject (id, name, isfree) VALUES (?, ?, ?)", arrayOf<Any>("9", "Physics", 0))
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_log_out, 0)
        waitFor("the database emptied") {
            main.database.openHelper.readableDatabase.query("SELECT COUNT(*) FROM Subject").use { it.moveToFirst(); it.getInt(0) == 0 }
        }
        assertFalse(prefs.getBoolean("isLoggedIn"))
        assertEquals(LoginActivity::class.java.name, nextActivity()!!.component!!.className)

        // Log in again with the code the server sent.
        login = loginScreen()
        // The number has an account now, so the code screen opens straight away.
        login.submitPhone("911223344", R.id.otpFragment)
        login.submitCode(StartTest.server.lastCode("+251911223344"))

        // Change the number: Firebase proves the current one, the server takes the new one, and the app logs out.
        main = home()
        Screens.navigate(main, R.id.changeNumberFragment)
        val change = Screens.current(main).requireView()
        change.findViewById<EditText>(R.id.phone).setText("922334455")
        change.findViewById<View>(R.id.continue_btn).performClick()
        // The code section appears once a code has been sent to the current number, not to the new
        // one.
        waitFor("the code of the current number") { change.findViewById<View>(R.id.otp_layout).visibility == View.VISIBLE }
        // This code is read from the PhoneAuthProvider log line rather than from StubServer.
        change.typeCode(smsCode("+251911223344"))
        change.findViewById<View>(R.id.submit).performClick()
        // The app finishes main after the change; that is awaited before the toast and the next
        // intent are checked.
        waitFor("the log-out after the change") { main.isFinishing }
        assertEquals("Login with your new number", ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java.name, nextActivity()!!.component!!.className)
        assertFalse(prefs.getBoolean("isLoggedIn"))
        login = loginScreen()
        // Only the new number is used to log in from here, with the code the server recorded for
        // it.
        login.submitPhone("922334455", R.id.otpFragment)
        login.submitCode(StartTest.server.lastCode("+251922334455"))
    }

    @Test fun anEmptyOrShortNumberShowsItsMessage() {
        val login = loginScreen()
        // Both checks follow their tap directly, so each message is set during the click itself,
        // before any server answer could arrive.
        login.tap(R.id.submit)
        assertEquals("Enter your phone number", login.findViewById<TextView>(R.id.phone_error).text.toString())
        login.type(R.id.phone, "9334455")
        login.tap(R.id.submit)
        assertEquals("Invalid phone number", login.findViewById<TextView>(R.id.phone_error).text.toString())
        assertEquals(R.id.loginFragment, login.destination())
    }

    /** The code screen as the login screen opens it after the server sent a code for the number. */
    private fun codeScreen(phone: String): LoginActivity {
        // The account is created on the server, and then the app's stored login is wiped so the
        // app starts logged out.
        StartTest.signIn(phone, "Abel Tadesse", "11")
        (prefs.editor as android.content.SharedPreferences.Editor).clear().commit()
        // This request makes the server issue a code for the number, which the tests read back
        // with lastCode.
        StartTest.post(OkHttpClient(), "auth/signin", FormBody.Builder().add("phone", phone)
            .add("device_info", StubServer.deviceInfo(false)).build())
        val login = loginScreen()
        (login.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_login) as NavHostFragment)
            .navController.navigate(R.id.otpFragment, android.os.Bundle().apply { putString("phone", phone) })
        // Lets the code screen settle; it was opened directly with the phone argument rather than
        // through the phone form.
        StartTest.idle(1)
        return login
    }

    @Test fun theCodeTheServerSentLogsIn() {
        codeScreen("+251933445500").submitCode(StartTest.server.lastCode("+251933445500"))
        assertEquals("Abel Tadesse", prefs.getString("name"))
    }

    @Test fun aWrongOrShortCodeAndAResendShowTheirMessages() {
        val login = codeScreen("+251933445566")
        val first = StartTest.server.lastCode("+251933445566")
        // A resend must bring a new code, so the code fetched before it no longer matches.
        login.tap(R.id.resend_code)
        waitFor("the resend answer") { ShadowToast.getTextOfLatestToast()?.startsWith("A new code was sent") == true }
        assertNotEquals(first, StartTest.server.lastCode("+251933445566"))

        // Three digits fail on the device: the complete_OTP toast shows right after the tap, with
        // no waiting.
        login.window.decorView.typeCode("123")
        login.tap(R.id.submit)
        assertEquals(login.getString(R.string.complete_OTP), ShadowToast.getTextOfLatestToast())
        // A six-digit code sure to differ from the current one: "111111" if the server's code is
        // "000000", otherwise "000000".
        val wrong = if (StartTest.server.lastCode("+251933445566") == "000000") "111111" else "000000"
        login.window.decorView.typeCode(wrong)
        login.tap(R.id.submit)
        // The refusal comes from the server, so it is awaited; afterwards the screen must still be
        // open and no one logged in.
        waitFor("the server's refusal") { ShadowToast.getTextOfLatestToast() == "The code is not valid" }
        assertFalse(login.isFinishing)
        assertFalse(prefs.getBoolean("isLoggedIn"))
    }

    @Test fun anEmptySignUpFieldIsNamed() {
        val login = loginScreen()
        login.submitPhone("944556677", R.id.signUpFragment)
        // Fields are checked in order, one message at a time: first the empty name on its layout,
        // then, once a name is typed, the missing gender as a toast.
        login.tap(R.id.submit)
        assertEquals("Enter your name", login.findViewById<TextInputLayout>(R.id.name_layout).error.toString())
        login.type(R.id.name_input, "Liya")
        login.tap(R.id.submit)
        assertEquals("Select your gender", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.signUpFragment, login.destination())
    }

    @Test fun anAccountOnTooManyDevicesOpensTheDevicesPage() {
        // The account was verified on two other devices, as many as the server allows.
        StartTest.signIn("+251955667788", "Meron Haile", "12")
        val http = OkHttpClient()
        // Two devices each sign in and then verify with the code just issued for them, using up
        // the account's allowance before the app tries.
        for (device in listOf("tablet-1", "tablet-2")) {
            StartTest.post(http, "auth/signin", FormBody.Builder().add("phone", "+251955667788").add("device", device)
                .add("device_info", StubServer.deviceInfo(false)).build())
            StartTest.post(http, "auth/signin/verify", FormBody.Builder().add("phone", "+251955667788").add("device", device)
                .add("otpcode", StartTest.server.lastCode("+251955667788")).add("device_info", StubServer.deviceInfo(false)).build())
        }
        (prefs.editor as android.content.SharedPreferences.Editor).clear().commit()
        val login = loginScreen()
        // The server's refusal opens the devices page and shows the device count in a toast.
        login.submitPhone("955667788", R.id.devicesFragment)
        assertEquals("This account is already used on 2 devices", ShadowToast.getTextOfLatestToast())
        // Before any login no link came from the server: Contact us opens the app's own.
        login.tap(R.id.contact_us)
        assertEquals("https://t.me/example", nextActivity()!!.dataString)
        login.tap(R.id.back)
        waitFor("the login screen again") { login.destination() == R.id.loginFragment }
    }

    @Test fun anExpiredTokenIsRefreshedAndTheRequestRetried() {
        // The account is signed in, and then its token is expired on the server, so the token the
        // app holds at start is refused.
        StartTest.signIn("0911000102", "Yonas Bekele", "11")
        val oldToken = prefs.getString("token")
        StartTest.server.expireTokens("0911000102")

        val main: Activity = StartTest.start()

        // The start's notice request met a 401; the interceptor renewed the token and sent it again.
        waitFor("the notice after the refresh") { prefs.getString("pricing").isNotEmpty() }
        // A token different from the one saved at sign-in, with main still open, shows renewal
        // rather than a log-out.
        assertNotEquals(oldToken, prefs.getString("token"))
        assertFalse(main.isFinishing)
    }
}
