/*
 * Runs LoginSyncCoroutine against the view model's mainRepository on the IO dispatcher as a
 * suspending action that returns once that block completes.
 */
package app.profile.actions

import com.dortetra.android.ui.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repository.LoginSyncCoroutine

class ProfileReloadAction(
    val viewModel: ProfileViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, LoginSyncCoroutine(viewModel.mainRepository))
    }
}
