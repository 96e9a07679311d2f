package extensions

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.dortetra.android.R
import com.dortetra.android.account.login.LoginActivity

/** Asks a logged-out user to log in for a feature that needs an account; "Log in" opens the login screen. */
fun Fragment.showLoginDialog() {
    AlertDialog.Builder(requireContext())
        .setMessage(R.string.login_required)
        .setPositiveButton(R.string.login) { _, _ ->
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
        .setNegativeButton(R.string.cancel, null)
        .show()
}
