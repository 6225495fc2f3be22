package androidx.lifecycle

import java.util.ArrayDeque
import java.util.Queue

/**
 * Runs queued work only while not paused (or once finished), as lifecycle's dispatch queue does
 * for lifecycle-bound coroutines. d is the queue; a() runs what can run now.
 */
class PausingDispatchQueue {
    @JvmField
    val d: Queue<Runnable> = ArrayDeque()
    private var paused = true
    private var finished = false
    private var draining = false

    /** The owner reached the state: queued work may run. */
    fun resume() {
        if (!paused) return
        check(!finished) { "Cannot resume a finished dispatcher" }
        paused = false
        a()
    }

    fun pause() {
        paused = true
    }

    /** The owner is gone: what is queued runs now and the queue never pauses again. */
    fun finish() {
        finished = true
        a()
    }

    fun a() {
        if (draining) return
        try {
            draining = true
            while (d.isNotEmpty() && (finished || !paused)) {
                d.poll()?.run()
            }
        } finally {
            draining = false
        }
    }
}
