/*
 * Routes each network Result to OtpFragment by kind. The submit button is hidden while a request
 * runs and shown again once it ends. A successful code submit shows the response message. A
 * successful login stores the session and profile in authManager.prefs and opens MainActivity as a
 * new task, while a rejected login marks the code box and shows the message.
 */
package app.account.phone

import android.content.Intent
import android.view.View
import com.dortetra.android.account.OtpFragment
import com.dortetra.android.data.remote.response.LoginResponse
import com.dortetra.android.data.remote.response.SingleResponse
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.data.remote.util.Status
import com.dortetra.android.main.MainActivity
import kotlin.jvm.internal.Lambda
import ui.showNetworkError
import ui.showOtpError
import ui.showToast

class AuthResultHandler(
    val fragment: OtpFragment,
    val kind: Int,
) : Lambda<Unit>(1), (Result<*>) -> Unit {

    override fun invoke(result: Result<*>) {
        handleResult(result)
    }

    /**
     * Kind 0 takes the code-submit path, and any other value, not just 1, takes the login path.
     */
    fun handleResult(result: Result<*>) = when (kind) {
        0 -> handleOtpSubmit(result)
        else -> handleLogin(result)
    }

    private fun handleOtpSubmit(result: Result<*>) = with(fragment) {
        when (result.status) {
            Status.Loading -> {
                // Hiding submit while loading stops the request from being sent again; binding
                // must still be non-null here and below, or the !! throws.
                binding!!.submit.visibility = View.GONE
            }
            Status.Success -> {
                binding!!.submit.visibility = View.VISIBLE
                (result.source as SingleResponse?)?.let {
                    showToast(requireContext(), it.message)
                }
            }
            Status.Error -> {
                binding!!.submit.visibility = View.VISIBLE
                showNetworkError(requireContext())
            }
            else -> {}
        }
    }

    private fun handleLogin(result: Result<*>) = with(fragment) {
        when (result.status) {
            Status.Loading -> binding!!.submit.visibility = View.GONE
            Status.Success -> {
                binding!!.submit.visibility = View.VISIBLE
                (result.source as LoginResponse?)?.let { response ->
                    if (response.isError) onLoginError(this, response)
                    else onLoginSuccess(this, response)
                }
            }
            Status.Error -> {
                binding!!.submit.visibility = View.VISIBLE
                showNetworkError(requireContext())
            }
            else -> {}
        }
    }

    private fun onLoginError(fragment: OtpFragment, response: LoginResponse) =
        with(fragment) {
            // The code box shows its error state before the error message is shown.
            binding!!.otp.showError()

            showOtpError(fragment, response.message)
        }

    private fun onLoginSuccess(fragment: OtpFragment, response: LoginResponse) = with(fragment) {
        // every shared pref data initialization is done here

        authManager.prefs.apply {
            putBoolean("isLoggedIn", true)
            putString2("token", response.token)
            putString2("refresh_token", response.refresh_token)
            putBoolean("subscribed", response.subscribed)
            putInt2(response.numberOfQuiz, "number_quiz")

            putString2("name", response.name)
            putString2("phone", response.phone)
            putString2("school", response.school)
            putString2("grade", response.grade)
            // The stored keys differ from the response fields here, since city goes under "region"
            // and department under "section".
            putString2("region", response.city)
            putString2("section", response.department)
            // When the response has no image, any image stored before is left in place.
            response.image?.let { putString2("image", it) }
        }

        val activity = requireActivity()
        activity.startActivity(Intent(activity, MainActivity::class.java))
        // This must follow startActivity so that the fade applies to that transition.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        // This finishes this activity and those below it in the task, so Back cannot return to the
        // code screen.
        activity.finishAffinity()
    }
}
