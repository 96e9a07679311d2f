package sync

/**
 * Cancellation callback for a waiter on an OwnedLock. Kind 0 cancels the waiter held in state,
 * while other kinds first store that value into the lock's state.
 */
class CancelHandler(
    @JvmField
    val owner: OwnedLock,
    @JvmField
    val state: OwnedContinuation,
    @JvmField
    val kind: Int,
) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        when (kind) {
            0 -> owner.cancelWaiter(state.value)
            else -> {
                // Record the owner before cancelling the waiter
                OwnedLock.stateUpdater.set(owner, state.value)
                owner.cancelWaiter(state.value)
            }
        }
    }
}
