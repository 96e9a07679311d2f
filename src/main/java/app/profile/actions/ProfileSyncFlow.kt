package app.profile.actions

import androidx.lifecycle.LiveDataScope
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.ui.profile.ProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repository.SearchWrapper
import results.loading

/**
 * Usable directly as a suspend LiveDataScope block; emitted values are untyped (Any?).
 */
class ProfileSyncFlow(
    val viewModel: ProfileViewModel,
    val userIdentifier: String
) : suspend (LiveDataScope<Any?>) -> Unit {

    // Emits the loading state first, then the repository result computed on the IO dispatcher.
    override suspend fun invoke(lifecycle: LiveDataScope<Any?>) {
        lifecycle.emit(loading())
        // A throw here propagates and leaves the loading value as the last emission.
        lifecycle.emit(withContext(Dispatchers.IO, SearchWrapper(viewModel.repository, userIdentifier)))
    }
}
