/*
 * A completion callback that releases a lock. Mode 0 only unlocks; any other mode first clears the
 * field through the atomic updater, then unlocks.
 */
package sync.segments

import kotlin.jvm.internal.Lambda

class SegmentCancelHandler(
    val lock: SegmentLock,
    val waiter: LockWaiter,
    val mode: Int
) : Lambda<Unit>(1), (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (mode) {
            0 -> lock.unlock(null)
            else -> {
                // Reset the lock's reference field before unlocking.
                SegmentLock.lockUpdater.set(lock, null)
                lock.unlock(null)
            }
        }
    }
}
