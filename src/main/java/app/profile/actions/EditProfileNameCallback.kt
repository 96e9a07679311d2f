/*
 * Turns an edited profile name into a request and then reacts to that request's outcome. The kind
 * field picks one of two roles for the same class. With kind 0 the argument is the new name: it is
 * wrapped in a ProfileLoadFlow, turned into LiveData, and observed through an ObserverCallback
 * around a MultiCaseCallback built with this fragment and the name. With any other kind the
 * argument is a Result whose status drives the loading dialog, a toast, stored values and
 * navigation.
 */
package app.profile.actions

import app.callbacks.MultiCaseCallback
import app.observer.ObserverCallback
import com.dortetra.android.data.remote.response.ChangeImageResponse
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.data.remote.util.Status
import com.dortetra.android.ui.profile.EditProfileFragment
import kotlin.jvm.internal.Lambda
import app.util.ViewExtensions
import app.coroutine.CoroutineUtils
import app.core.FlowConversions

class EditProfileNameCallback(
    private val fragment: EditProfileFragment,
    private val kind: Int
) : Lambda<Unit>(1), (Any) -> Unit {

    override fun invoke(argument: Any) {
        when (kind) {
            0 -> {
                // The cast throws if a non-String reaches kind 0.
                val editedName = argument as String
                val profileViewModel = fragment.viewModel

                // Observing with the view lifecycle owner detaches the observer once the
                // fragment's view is destroyed, so later emissions cannot reach a dead view.
                CoroutineUtils.liveDataOf(ProfileLoadFlow(profileViewModel, editedName))
                    .observe(fragment.viewLifecycleOwner, ObserverCallback(20, MultiCaseCallback(11, fragment, editedName)))
            }
            else -> {
                val result = argument as Result<*>
                when (result.status) {
                    Status.Loading -> {
                        fragment.loading.showMessage("Updating profile...")
                    }
                    Status.Success -> {
                        fragment.loading.dismissDialog()
                        // A null source ends handling here, after the dialog is already dismissed,
                        // with no toast or navigation; a non-null source of another type would
                        // throw on the cast.
                        val response = result.source as ChangeImageResponse? ?: return
                        if (!response.isError) {
                            ViewExtensions.showToast(fragment, response.message)
                            val preferences = fragment.preference
                            preferences.save("image", response.image)
                            // Mode 0 opens the private preferences file, and apply writes in the
                            // background; the changeIsMade flag is set before navigateUp leaves
                            // this screen.
                            fragment.requireContext()
                                .getSharedPreferences("DATA_STORE", 0)
                                .edit()
                                .putBoolean("changeIsMade", true)
                                .apply()
                            FlowConversions.navController(fragment).navigateUp()
                        } else {
                            ViewExtensions.showToast(fragment, response.message)
                        }
                    }
                    Status.Error -> {
                        fragment.loading.dismissDialog()
                        val requireContext = fragment.requireContext()
                        ViewExtensions.showError(requireContext)
                    }
                    else -> {}
                }
            }
        }
    }
}
