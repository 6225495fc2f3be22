package tasks

import app.ui.binding.IncludedLayoutBinding
import cache.ResourceReference
import java.lang.ref.ReferenceQueue

/**
 * Kind 22: the active-resource cache's cleaner. It waits for each cleared reference on the cache's
 * queue and hands it to cleanupReference, until its thread is interrupted.
 */
class IndexedRunnable(val target: Any?, val kind: Int) : Runnable {

    override fun run() {
        val cache = target as IncludedLayoutBinding
        val queue = cache.services as ReferenceQueue<*>
        while (!Thread.currentThread().isInterrupted) {
            try {
                cache.cleanupReference(queue.remove() as ResourceReference)
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
            }
        }
    }
}
