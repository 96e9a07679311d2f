/*
 * Suspending block, run with a coroutine scope, that collects the fragment's view-model
 * notifications flow and hands each emitted value to the fragment's adapter.
 */
package app.notifications.collectors

import com.dortetra.android.ui.notifications.NotificationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class NotificationsObserver(
    private val fragment: NotificationFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        fragment.viewModel.value
            .notifications
            .collectLatest {
                // Under collectLatest, a newer emission cancels a submit still in progress, so
                // only the latest value is finished.
                fragment.adapter.submitData(it)
            }
    }
}
