/*
 * Runs a suspend block only after the dispatcher's guard is acquired for the calling coroutine's
 * job, and releases that guard afterwards even if the block throws.
 */
package app.callbacks

import app.wrapper.TaggedDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class GuardedBlock(private val holder: TaggedDispatcher, private val retries: Int, private val block: suspend () -> Unit) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val job = coroutineScope.coroutineContext[Job]
                ?: throw IllegalStateException("Internal error. coroutineScope should've created a job.")
        val binding = holder.guard as GeneralBillEditBinding
        // When acquisition fails within the given retries, the block is skipped silently.
        if (!binding.tryAcquire(retries, job)) return

        try {
            block()
        } finally {
            binding.release(job)
        }
    }
}
