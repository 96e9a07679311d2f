/*
 * Maps a chosen profile value to its update request. Kind 0 runs ProfileRefreshFlow and reports
 * through ProfileResultCallback kind 1, which stores the school. Kind 1 runs ProfileSyncFlow with
 * result kind 2, which stores the section. Any other kind runs ProfileDeleteFlow with result kind
 * 0, which stores the region. Each flow is turned into LiveData and observed with the view
 * lifecycle owner.
 */
package app.profile.actions

import com.dortetra.android.ui.profile.ProfileFragment
import kotlin.jvm.internal.Lambda
import app.coroutine.CoroutineUtils
import app.observer.ObserverCallback

class ProfileSelectionCallback(
    private val fragment: ProfileFragment,
    private val kind: Int
) : Lambda<Unit>(1), (String) -> Unit {

    override fun invoke(value: String) {
        handleSelection(value)
    }

    private fun handleSelection(value: String) {
        when (kind) {
            0 -> {
                // The same value is passed both to the flow and to the result callback, which
                // saves it on success.
                CoroutineUtils.liveDataOf(ProfileRefreshFlow(fragment.viewModel, value))
                    .observe(fragment.viewLifecycleOwner, ObserverCallback(21, ProfileResultCallback(fragment, value, 1)))
            }
            1 -> {
                CoroutineUtils.liveDataOf(ProfileSyncFlow(fragment.viewModel, value))
                    .observe(fragment.viewLifecycleOwner, ObserverCallback(21, ProfileResultCallback(fragment, value, 2)))
            }
            else -> {
                CoroutineUtils.liveDataOf(ProfileDeleteFlow(fragment.viewModel, value))
                    .observe(fragment.viewLifecycleOwner, ObserverCallback(21, ProfileResultCallback(fragment, value, 0)))
            }
        }
    }
}
