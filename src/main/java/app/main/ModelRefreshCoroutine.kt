/*
 * Holds a suspend lambda that runs LoginSyncCoroutine on the IO dispatcher with the view model's
 * repository. The caller suspends until that work completes.
 */
package app.main

import app.repository.LoginSyncCoroutine
import com.dortetra.android.main.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ModelRefreshCoroutine(
    context: MainViewModel
) {
        val getDefault: suspend () -> Unit = {
            context.apply {
                withContext(Dispatchers.IO, LoginSyncCoroutine(repository))
            }
        }
}
