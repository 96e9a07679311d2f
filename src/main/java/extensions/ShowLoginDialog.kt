/*
 * A Fragment extension that builds an AlertDialog from string resources. Its positive button
 * starts the login activity from the fragment, and the negative button has no listener.
 */
package extensions

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.dortetra.android.R
import com.dortetra.android.account.login.LoginActivity

/** A logged-out user is asked to log in; "Log in" opens the login screen. */
fun Fragment.showLoginDialog() {
    // requireContext throws when the fragment is detached. It runs here and again when "Log in" is
    // tapped. The negative button only dismisses.
    AlertDialog.Builder(requireContext())
        .setTitle(R.string.login_required_title)
        .setMessage(R.string.login_required_message)
        .setPositiveButton(R.string.login_required_action) { _, _ ->
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
        .setNegativeButton(R.string.quiz_no, null)
        .show()
}
