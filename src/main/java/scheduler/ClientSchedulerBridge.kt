package scheduler

import java.util.Queue

/**
 * Runs the client's queued tasks; StateUpdateTask kind 1 drains it and then lets the sleeper pause
 * before the next run.
 */
class ClientSchedulerBridge(
    @JvmField val sleeper: Sleeper,
    private val pending: Queue<Runnable>,
) {
    /** Pauses the running thread between two runs. */
    fun interface Sleeper {
        fun sleep(millis: Long)
    }

    /** Runs every task queued so far, in order. */
    fun runPending() {
        while (true) {
            val task = pending.poll() ?: return
            task.run()
        }
    }
}
