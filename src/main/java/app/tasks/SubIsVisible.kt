package app.tasks

import app.concurrent.SerialExecutor

/**
 * Task wrapper of an ExecutorService-backed SerialExecutor (kind 16): runs [task], then lets
 * [owner] dispatch the next queued task, even when the task fails.
 */
class SubIsVisible(val kind: Int, val owner: Any, val task: Runnable, val flag: Boolean) : Runnable {
    override fun run() {
        try {
            task.run()
        } finally {
            (owner as SerialExecutor).dispatchNext()
        }
    }
}
