/*
 * Cancellation callback that picks its action by kind: 0 releases the PermitHolder target, and any
 * other value cancels the CancellationTokenSource target.
 */
package sync

import com.google.android.gms.tasks.CancellationTokenSource

class CancelAction(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : (Throwable?) -> Unit {
    override fun invoke(t: Throwable?) {
        when (kind) {
            0 -> (target as PermitHolder).release()
            else -> (target as CancellationTokenSource).cancel()
        }
    }
}
