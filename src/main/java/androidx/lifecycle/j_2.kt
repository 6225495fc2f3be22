package androidx.lifecycle

import java.util.ArrayDeque
import java.util.Queue

/**
 * Runs queued work only while not paused (or once finished), as lifecycle's dispatch queue does
 * for lifecycle-bound coroutines. d is the queue; a() runs what can run now.
 */
class j_2 {
    @JvmField
    val d: Queue<Runnable> = ArrayDeque()
    @JvmField
    var paused = true
    @JvmField
    var finished = false
    private var draining = false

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
