package dispatch

import app.task.TaskRunnable
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Runs the tasks dispatched to it on [dispatcher], at most [parallelism] at a time (kotlinx's own
 * limited dispatcher is internal). Each worker is a TaskRunnable (kind 17) that takes queued tasks
 * through [pollTask] until none is left.
 */
class CaptionState(val dispatcher: CoroutineDispatcher, private val parallelism: Int) : CoroutineDispatcher() {

    private val queue = ConcurrentLinkedQueue<Runnable>()

    private val workerLock = Any()

    private var runningWorkers = 0

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        queue.add(block)
        if (!tryAllocateWorker()) return
        val task = pollTask() ?: return
        dispatcher.dispatch(this, TaskRunnable(TaskRunnable.KIND_CALLBACK_LOOP, this, task))
    }

    private fun tryAllocateWorker(): Boolean {
        synchronized(workerLock) {
            if (runningWorkers >= parallelism) return false
            runningWorkers++
            return true
        }
    }

    /** The next queued task; with none left, the calling worker gives up its slot and gets null. */
    fun pollTask(): Runnable? {
        while (true) {
            val next = queue.poll()
            if (next != null) return next
            synchronized(workerLock) {
                runningWorkers--
                // A task queued after the poll but before the slot was freed still needs a worker.
                if (queue.isEmpty()) return null
                runningWorkers++
            }
        }
    }
}
