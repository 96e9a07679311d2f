/*
 * Reacts to each Result of a profile field update. The field is chosen by kind: 0 is the region, 1
 * the school, and any other kind the section. The value field holds the new text to store. Every
 * branch shows the loading dialog on Loading, dismisses it on Success or Error, shows an error on
 * Error, and ignores any other status. A successful response saves value under the field's key and
 * then calls showProfile. A response with its error flag set only shows the server's message.
 */
package app.profile.actions

import com.dortetra.android.R
import com.dortetra.android.data.remote.response.SingleResponse
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.data.remote.util.Status
import com.dortetra.android.ui.profile.ProfileFragment
import kotlin.jvm.internal.Lambda
import app.util.ViewExtensions
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ProfileResultCallback(
    private val fragment: ProfileFragment,
    private val value: String,
    private val kind: Int
) : Lambda<Unit>(1), (Result<*>) -> Unit {

    override fun invoke(result: Result<*>) {
        handleResult(result)
    }

    /**
     * The three branches differ only in the toast text, the preference key and, for the section,
     * one extra reload launch.
     */
    private fun handleResult(result: Result<*>) {
        when (kind) {
            0 -> {
                when (result.status) {
                    Status.Loading -> {
                        fragment.loading.showMessage("Please wait ...")
                    }
                    Status.Success -> {
                        fragment.loading.dismissDialog()
                        // A null source returns quietly after the dialog is dismissed; a non-null
                        // source of another type throws on this cast.
                        val response = result.source as SingleResponse? ?: return
                        // isError comes from the response body; when it is set, nothing is saved
                        // and the profile is not redisplayed.
                        if (!response.isError) {
                            val regionChanged = fragment.getString(R.string.region_changed)
                            ViewExtensions.showToast(fragment, regionChanged)
                            // The save happens before showProfile is called, so the new region is
                            // already stored when the profile is shown.
                            fragment.preferences.save("region", value)
                            fragment.showProfile()
                        } else {
                            ViewExtensions.showToast(fragment, response.message)
                        }
                    }
                    Status.Error -> {
                        fragment.loading.dismissDialog()
                        // requireContext throws if the fragment is no longer attached when the
                        // error arrives.
                        ViewExtensions.showError(fragment.requireContext())
                    }
                    else -> {}
                }
            }
            1 -> {
                when (result.status) {
                    Status.Loading -> {
                        fragment.loading.showMessage("Please wait ...")
                    }
                    Status.Success -> {
                        fragment.loading.dismissDialog()
                        val response = result.source as SingleResponse? ?: return
                        if (!response.isError) {
                            val schoolChanged = fragment.getString(R.string.school_changed)
                            ViewExtensions.showToast(fragment, schoolChanged)
                            // Same order as the region branch: store the school first, then call
                            // showProfile.
                            fragment.preferences.save("school", value)
                            fragment.showProfile()
                        } else {
                            ViewExtensions.showToast(fragment, response.message)
                        }
                    }
                    Status.Error -> {
                        fragment.loading.dismissDialog()
                        ViewExtensions.showError(fragment.requireContext())
                    }
                    else -> {}
                }
            }
            else -> {
                when (result.status) {
                    Status.Loading -> {
                        fragment.loading.showMessage("Please wait ...")
                    }
                    Status.Success -> {
                        fragment.loading.dismissDialog()
                        val response = result.source as SingleResponse? ?: return
                        if (!response.isError) {
                            // launch returns immediately without waiting, so the toast, save and
                            // showProfile below run while ProfileReloadAction may still be in
                            // progress. The job is cancelled if the ViewModel is cleared.
                            fragment.viewModel.viewModelScope.launch(
                                block = ProfileReloadAction(fragment.viewModel)
                            )
                            ViewExtensions.showToast(fragment, "Changed successfully")
                            fragment.preferences.save("section", value)
                            fragment.showProfile()
                        } else {
                            ViewExtensions.showToast(fragment, response.message)
                        }
                    }
                    Status.Error -> {
                        fragment.loading.dismissDialog()
                        ViewExtensions.showError(fragment.requireContext())
                    }
                    else -> {}
                }
            }
        }
    }
}
