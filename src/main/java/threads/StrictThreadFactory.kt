package threads

import app.task.TaskRunnable
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Makes the worker threads of a background executor. Each thread runs its task through TaskRunnable
 * kind 21, which first forbids network access on the thread when [strictNetwork] is set.
 */
class StrictThreadFactory(private val name: String, val strictNetwork: Boolean) : ThreadFactory {

    private val threadNum = AtomicInteger()

    override fun newThread(r: Runnable): Thread =
        Thread(TaskRunnable(TaskRunnable.KIND_STRICT_MODE_RUN, this, r), name + "-thread-" + threadNum.getAndIncrement())
}
