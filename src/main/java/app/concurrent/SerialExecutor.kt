/*
 * Runs submitted tasks one at a time, in submission order, on a wrapped executor. execute queues a
 * wrapper that runs the task and then calls dispatchNext, and starts dispatch only when nothing is
 * current, so each finished task pulls in the next one. queue and current are shared state guarded
 * by lock, and current stays non-null from dispatch until a wrapper's dispatchNext finds the queue
 * empty.
 */
package app.concurrent

import androidx.appcompat.app.ThreadPerTaskExecutor
import app.tasks.SubIsVisible
import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

class SerialExecutor : Executor {
    /**
     * The task handed to the executor and not yet finished; null means idle, which makes the next
     * execute start dispatch itself.
     */
    var current: Runnable? = null
    /**
     * Set by whichever constructor the argument's static type selects: 1 for
     * ThreadPerTaskExecutor, 2 for ExecutorService, 0 otherwise. It chooses the wrapper and
     * dispatch path.
     */
    val variant: Int
    val lock: Any = Any()
    val queue: ArrayDeque<Runnable> = ArrayDeque()
    val executor: Executor

    constructor(executor: ThreadPerTaskExecutor) {
        this.variant = 1
        this.executor = executor
    }

    constructor(executor: ExecutorService) {
        this.variant = 2
        this.executor = executor
    }

    constructor(executor: Executor) {
        this.variant = 0
        this.executor = executor
    }

    private fun offerTask(command: Runnable) {
        synchronized(lock) {
            queue.offer(TaskRunnable(0, command, this)) // wrap each task so it dispatches next after completion
            if (current == null) dispatchNext()
        }
    }

    private fun addTask(runnable: Runnable) {
        synchronized(lock) {
            queue.add(TaskRunnable(9, this, runnable))
            if (current == null) {
                dispatchNext()
            }
        }
    }

    private fun runNext() {
        synchronized(lock) {
            val runnable = queue.poll()
            current = runnable
            if (runnable != null) {
                (executor as ThreadPerTaskExecutor).execute(runnable)
            }
        }
    }

    /**
     * Counts only queued tasks, not the one held in current.
     */
    fun hasPending(): Boolean {
        synchronized(lock) {
            return !queue.isEmpty()
        }
    }

    /**
     * Moves the queue head into current; an empty queue sets current to null, so the chain stops
     * until the next execute restarts it.
     */
    fun dispatchNext() {
        when (variant) {
            0 -> { // Executor
                synchronized(lock) {
                    val runnable = queue.poll()
                    current = runnable
                    if (runnable != null) {
                        executor.execute(runnable)
                    }
                }
            }
            1 -> {
                runNext()
            }
            else -> { // ExecutorService
                val runnable = queue.poll()
                current = runnable
                if (runnable != null) {
                    (executor as ExecutorService).execute(runnable)
                }
            }
        }
    }

    override fun execute(runnable: Runnable) {
        when (variant) {
            0 -> {
                offerTask(runnable)
            }
            1 -> {
                addTask(runnable)
            }
            else -> {
                synchronized(lock) {
                    queue.add(SubIsVisible(16, this, runnable, false))
                    if (current == null) {
                        dispatchNext()
                    }
                }
            }
        }
    }
}
