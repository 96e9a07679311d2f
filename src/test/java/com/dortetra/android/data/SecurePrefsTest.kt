package com.dortetra.android.data

import app.data.SecurePrefs
import devicekeystore.AndroidKeyStoreStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SecurePrefsTest {
    @Test
    fun valuesRoundTripAndAreStoredEncrypted() {
        AndroidKeyStoreStandIn.install()
        val context = RuntimeEnvironment.getApplication()
        val prefs = SecurePrefs(context)
        prefs.putString("token", "abc123")
        prefs.putBoolean("isLoggedIn", true)
        // A second instance (as every SingletonComponent call makes) reads the same store.
        val again = SecurePrefs(context)
        assertEquals("abc123", again.getString("token"))
        assertTrue(again.getBoolean("isLoggedIn"))
        assertEquals("", again.getString("name"))
        // Mode 0 is MODE_PRIVATE; reading the file through plain SharedPreferences shows what is
        // actually stored on disk.
        val raw = context.getSharedPreferences(context.packageName, 0).all
        assertFalse(raw.containsKey("token"))
        assertFalse(raw.values.any { it.toString().contains("abc123") })
    }
}
