/*
 * Zero-argument callback that, when invoked, calls retry on the fragment's adapter.
 */
package app.notifications.collectors

import com.dortetra.android.ui.notifications.NotificationFragment
import kotlin.jvm.internal.Lambda

class NotificationsRefreshAction(
    private val fragment: NotificationFragment,
    private val kind: Int
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        fragment.adapter.retry()
    }
}
