/*
 * Reads and writes the signed-in user's state in SecurePrefs. saveLogin stores the fields of a
 * login reply under fixed keys, and isLoggedIn and isPremium read two of those keys back.
 */
package auth;

import com.dortetra.android.data.remote.response.LoginResponse;

import app.data.SecurePrefs;

/**
 * The signed-in state kept in the app's encrypted preferences.
 */
public final class AuthManager {
    public final SecurePrefs securePrefs;

    public AuthManager(SecurePrefs securePrefs) {
        this.securePrefs = securePrefs;
    }

    /** The preferences the login is kept in (AuthResultHandler writes a verified login there). */
    public final SecurePrefs getPrefs() {
        return securePrefs;
    }

    public final boolean isLoggedIn() {
        // Reads the flag that saveLogin sets to true.
        return securePrefs.getBoolean("isLoggedIn");
    }

    public final boolean isPremium() {
        // Holds the server's subscription flag as of the last saved login.
        return securePrefs.getBoolean("subscribed");
    }

    /**
     * Stores a login reply the way a finished sign-in does. A null image leaves any image stored
     * earlier in place.
     */
    public final void saveLogin(LoginResponse response) {
        securePrefs.putBoolean("isLoggedIn", true);
        securePrefs.putString2("token", response.getToken());
        securePrefs.putString2("refresh_token", response.getRefresh_token());
        securePrefs.putBoolean("subscribed", response.getSubscribed());
        // putInt2 takes the value before the key, the reverse of putString2.
        securePrefs.putInt2(response.getNumberOfQuiz(), "number_quiz");
        securePrefs.putString2("name", response.getName());
        securePrefs.putString2("phone", response.getPhone());
        securePrefs.putString2("school", response.getSchool());
        securePrefs.putString2("grade", response.getGrade());
        // City and department are kept under "region" and "section", so readers must use those
        // keys.
        securePrefs.putString2("region", response.getCity());
        securePrefs.putString2("section", response.getDepartment());
        // Only the image is guarded; every other field is written exactly as the reply gives it.
        if (response.getImage() != null) {
            securePrefs.putString2("image", response.getImage());
        }
    }
}
